/*
 * Maps reader models to gateway reader types and builds the failure message for models that have
 * none. The message prefix comes from decodeString, which walks a character array one index at a
 * time. For each index it calls four static methods found through ReflectionHelper, caching each
 * Method in methodCache under a fixed integer key so later iterations and calls reuse it.
 * decodeName supplies three of those method names from nameBytes. A fresh DecodeState per
 * decodeString call carries the index and value those methods share.
 */
package com.ixvaza.payments.transaction.core.processor.gateway.mapper

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.payments.transaction.core.processor.gateway.InvalidProcessorDataExceptions
import com.ixvaza.payments.transaction.model.gateway.GwReaderType
import com.ixvaza.reader.model.device.ReaderModel
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionHelper

/**
 * Nullable source read by decodeName; a null value takes its separate starting branch.
 */
private val nameBytes: ByteArray? = byteArrayOf()
/**
 * Masked with 0xb to form the byte arguments for the third method name.
 */
private const val nameSeed = 102
/**
 * keySeed, keyInt and keyChar are each XORed with the same 64-bit mask when every output character
 * is computed.
 */
private const val keySeed = 2301657472583488687L
private const val keyInt = -1171367551
private const val keyChar = '\u5981'

/**
 * Two distinct reader models share the Selderix gateway type; any model not listed throws instead
 * of returning a default.
 */
fun ReaderModel.asGwReaderType() = when (this) {
    ReaderModel.Phone -> GwReaderType.Phone
    ReaderModel.GardazoQposBt -> GwReaderType.QposBt
    ReaderModel.GardazoQposMini -> GwReaderType.QposMini
    ReaderModel.GardazoQposCute -> GwReaderType.QposCute
    ReaderModel.GardazoMagicPos -> GwReaderType.MagicPos
    ReaderModel.MoreFunSmartPos,
    ReaderModel.SelderixSmartPos -> GwReaderType.SelderixSmartPos

    else -> throw InvalidProcessorDataExceptions(
        StringBuilder().append(
            decodeString(
                (60963 - TextUtils.lastIndexOf("", '0')).toChar(),
                charArrayOf(),
                charArrayOf(),
                ViewConfiguration.getMaximumFlingVelocity() shr 16,
                charArrayOf()
            ).intern()
        ).append(this).toString()
    )
}

/**
 * Decodes an encoded string literal, resolving the decoding steps through reflectively loaded methods.
 */
private fun decodeString(seed: Char, key: CharArray, state: CharArray, offset: Int, data: CharArray): String {
    // Per-call state, so concurrent calls do not share an index.
    val decodeState = DecodeState()
    // Copies keep the caller's arrays unmodified while key and state chars are rewritten below.
    val keyCopy = CharArray(key.size)
    val stateCopy = CharArray(state.size)
    System.arraycopy(key, 0, keyCopy, 0, key.size)
    System.arraycopy(state, 0, stateCopy, 0, state.size)
    // These writes require key to have at least one element and state at least three.
    keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
    stateCopy[2] = (stateCopy[2].code + offset).toChar()
    val result = CharArray(data.size)
    decodeState.index = 0
    // One pass per character of data; result has the same length as data.
    while (decodeState.index < data.size) {
        try {
            // Looked up once and cached; the cache keys must stay distinct, or one method would
            // replace another.
            var firstMethod = ReflectionHelper.methodCache.get(1264827685)
            if (firstMethod == null) {
                val type = ReflectionHelper.loadClass(
                    TextUtils.getOffsetAfter("", 0) + 14,
                    971 - TextUtils.indexOf("", "", 0, 0),
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                ) as Class<*>
                val b: Byte = 0
                val b1: Byte = b
                firstMethod = type.getMethod(decodeName(b, b1, b1.toShort()), Any::class.java)
                ReflectionHelper.methodCache.put(1264827685, firstMethod)
            }
            // first and second are used as indexes into stateCopy and keyCopy, so they must fall
            // inside those arrays.
            val first = (firstMethod as Method).invoke(null, decodeState) as Int

            var secondMethod = ReflectionHelper.methodCache.get(1116259111)
            if (secondMethod == null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val type = ReflectionHelper.loadClass(
                    39 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                    524 - KeyEvent.keyCodeFromString(""),
                    (48 - AndroidCharacter.getMirror('0').code).toChar()
                ) as Class<*>
                val b: Byte = 1
                val b1 = (b - 1).toByte()
                secondMethod = type.getMethod(decodeName(b, b1, b1.toShort()), Any::class.java)
                ReflectionHelper.methodCache.put(1116259111, secondMethod)
            }
            val second = (secondMethod as Method).invoke(null, decodeState) as Int

            // index % 4 cycles through the first four key chars, so key needs four elements once
            // data reaches that length.
            val keyProduct = keyCopy[decodeState.index % 4].code * 32718
            val firstStateChar = stateCopy[first]
            var updateMethod = ReflectionHelper.methodCache.get(-1432081152)
            if (updateMethod == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val type = ReflectionHelper.loadClass(
                    22 - TextUtils.lastIndexOf("", '0', 0, 0),
                    KeyEvent.keyCodeFromString("") + 307,
                    (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                ) as Class<*>
                val b = (nameSeed and 0xb).toByte()
                val b1 = (b - 2).toByte()
                updateMethod = type.getMethod(
                    decodeName(b, b1, b1.toShort()),
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ReflectionHelper.methodCache.put(-1432081152, updateMethod)
            }
            (updateMethod as Method).invoke(null, decodeState, keyProduct, firstStateChar.code)

            val secondProduct = keyCopy[second].code * 32718
            val stateChar = stateCopy[first]
            var mixMethod = ReflectionHelper.methodCache.get(350408302)
            if (mixMethod == null) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                mixMethod = (ReflectionHelper.loadClass(
                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 32,
                    132 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                    (Color.green(0) + 18515).toChar()
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionHelper.methodCache.put(350408302, mixMethod)
            }
            val mixed = (mixMethod as Method).invoke(null, secondProduct, stateChar.code) as Char

            // Written back before the next iteration, so each character depends on all earlier
            // ones.
            stateCopy[second] = mixed
            // The key char is replaced only after both products were taken from the old values.
            keyCopy[second] = decodeState.value
            val position = decodeState.index
            val encoded = data[decodeState.index]
            // keyInt and keyChar are narrowed to Int and Char after unmasking, so only their low
            // bits contribute; the final toChar keeps the low 16 bits.
            result[position] = (keyCopy[second].code.toLong()
                    xor encoded.code.toLong()
                    xor (keySeed xor 0x71dff9d7ba2e5981L)
                    xor (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                    xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
            decodeState.index++
        } catch (e: Throwable) {
            // Method.invoke wraps target exceptions in InvocationTargetException, so rethrowing
            // the cause surfaces the original error; failures without a cause are rethrown as is.
            throw e.cause ?: e
        }
    }
    return String(result)
}

/**
 * Decodes a reflective method name from [nameBytes].
 */
private fun decodeName(b: Byte, b1: Byte, s: Short): String {
    // Produces 1 - 2*b1 bytes: the first is b*3 + 110, and each later one subtracts
    // source[position] from the previous value. With b1 = 0 the array has one byte and the loop
    // returns after writing it, without reading source.
    val source = nameBytes
    val doubled = b1 * 2
    var current = b * 3 + 110
    var position = s * 3 + 4
    val bytes = ByteArray(1 - doubled)
    val last = 0 - doubled
    if (source == null) {
        current = -current + last
        position++
    }
    var index = 0
    while (true) {
        bytes[index] = current.toByte()
        if (index == last) {
            // Each byte is masked with 0xff, so negative bytes map to chars 128 through 255
            // instead of sign-extended values.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        index++
        current = -source!![position] + current
        position++
    }
}
