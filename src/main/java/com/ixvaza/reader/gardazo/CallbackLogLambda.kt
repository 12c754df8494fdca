/*
 * Rebuilds a message string one character at a time, logs it on a LogElement and then attaches a
 * child callback to that element. invoke passes the element to logDecrypted, which calls
 * decryptString and reads the text back through a one-slot array. decryptString runs a keyed loop
 * over the input characters. Its helper steps are found by reflection and cached in
 * ReflectionCache.methodCache under fixed integer keys, and they share one DecodeState with the
 * loop. decodeName builds the method names that those reflective lookups use.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

/**
 * A singleton Function1 whose invoke returns Unit on every path; all the work is the side effect
 * on the element passed in.
 */
internal object CallbackLogLambda : Lambda<Any>(1),
    Function1<LogElement, Any> {

    /**
     * Seeds decodeName: maskBits and 2 gives 2 and maskBits and 1 gives 1, and subtracting the
     * same amount makes each length and offset 0.
     */
    private const val maskBits = 0x1f
    /**
     * counterA is only ever read, so it stays 0 and every expression built from it is fixed.
     */
    private var counterA = 0
    private var counterB = 1

    private var stateA = 0
    private var stateB = 1

    private val encodedBytes = byteArrayOf()

    /**
     * These three keys are set only by initKeys and are mixed into every output character in
     * decryptString.
     */
    private var keyLong: Long = 0L
    private var keyInt: Int = 0
    private var keyChar: Char = '\u0000'

    init {
        // Must run before any call to decryptString, because the final XOR reads all three key
        // fields.
        initKeys()
        val step = counterA + 49
        counterB = step % 128
        if (step % 2 == 0) {
            val fault = 89 / 0
        }
    }

    private fun initKeys() {
        keyLong = 8205551751029217665L
        keyInt = -1171367551
        keyChar = 0x76c4.toChar()
    }

    override fun invoke(p1: LogElement): Any {
        counterB = (counterA + 99) % 128
        // The message is logged here for its side effect; the value returned is always Unit.
        logDecrypted(p1)
        val result = Unit
        val step = counterA + 31
        counterB = step % 128
        if (step % 2 == 0) {
            val fault = 24 / 0
        }
        return result
    }

    private fun logDecrypted(element: LogElement) {
        counterB = (counterA + 17) % 128
        // With counterA fixed at 0, parity is (0 + 17) % 2 = 1, so the else branch is the one that
        // runs.
        val parity = (counterA + 17) % 2
        // Throws at once on a null element, so nothing is logged for it.
        Intrinsics.checkNotNullParameter(element, "")
        val message: Any?
        if (parity == 0) {
            val outcome = arrayOfNulls<Any>(1)
            decryptString(
                View.resolveSizeAndState(0, 1, 0).toChar(),
                charArrayOf(),
                charArrayOf(),
                TextUtils.getOffsetBefore("", 1),
                charArrayOf(),
                outcome
            )
            message = outcome[0]
        } else {
            val outcome = arrayOfNulls<Any>(1)
            // The result comes back through outcome[0] rather than a return value.
            decryptString(
                View.resolveSizeAndState(0, 0, 0).toChar(),
                charArrayOf(),
                charArrayOf(),
                TextUtils.getOffsetBefore("", 0),
                charArrayOf(),
                outcome
            )
            message = outcome[0]
        }
        // The cast assumes decryptString stored a String, which it does on every path that
        // completes; the text is interned before logging.
        element.log((message as String).intern())
        element.withLowerChild(CallbackLogChildLambda)
    }

    // Decodes an obfuscated string; the mixing steps are resolved reflectively and cached.
    private fun decryptString(
        initVector: Char,
        keys: CharArray,
        rounds: CharArray,
        keyIndex: Int,
        cipher: CharArray,
        returnValues: Array<Any?>
    ) {
        // DecodeState holds the loop index and the running value; the reflective helpers read and
        // write it, so one instance must live for the whole loop.
        val cbcStack = DecodeState()
        // Working on copies leaves the caller's arrays unchanged between calls. Preconditions:
        // keys needs at least four elements, because of the index % 4 below, and rounds needs at
        // least three.
        val decryptedKeys = keys.copyOf()
        val decryptedRounds = rounds.copyOf()
        decryptedKeys[0] = (decryptedKeys[0].code xor initVector.code).toChar()
        decryptedRounds[2] = decryptedRounds[2] + keyIndex
        val result = CharArray(cipher.size)
        cbcStack.index = 0
        // One output character is produced for each cipher character, so the result length always
        // equals cipher.size.
        while (cbcStack.index < cipher.size) {
            stateB = (stateA + 27) % 128
            var readSlot = 0
            var writeSlot = 0
            try {
                // Only the first lookup resolves the class and the method; later iterations and
                // later calls reuse the cached Method.
                var cached = ReflectionCache.methodCache.get(1264827685)
                if (cached == null) {
                    val type = ReflectionCache.resolveClass(
                        13 - TextUtils.lastIndexOf("", '0'),
                        Drawable.resolveOpacity(0, 0) + 971,
                        (Process.myTid() shr 22).toChar()
                    ) as Class<*>
                    val b = (maskBits and 2).toByte()
                    val b1 = (b - 2).toByte()
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(b.toInt(), b1, b1, nameHolder)
                    cached = type.getMethod(nameHolder[0] as String, Any::class.java)
                    ReflectionCache.methodCache.put(1264827685, cached)
                }
                // readSlot selects which rounds entry feeds the next step.
                readSlot = (cached as Method).invoke(null, cbcStack) as Int
                var cachedWrite = ReflectionCache.methodCache.get(1116259111)
                if (cachedWrite == null) {
                    val type = ReflectionCache.resolveClass(
                        39 - TextUtils.indexOf("", "", 0, 0),
                        View.resolveSize(0, 0) + 524,
                        TextUtils.indexOf("", "", 0).toChar()
                    ) as Class<*>
                    val b = (maskBits and 1).toByte()
                    val b1 = (b - 1).toByte()
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(b.toInt(), b1, b1, nameHolder)
                    cachedWrite = type.getMethod(nameHolder[0] as String, Any::class.java)
                    ReflectionCache.methodCache.put(1116259111, cachedWrite)
                }
                writeSlot = (cachedWrite as Method).invoke(null, cbcStack) as Int
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception; rethrowing its cause lets the helper's
                // own error propagate to the caller.
                throw e.cause ?: e
            }
            // The key cycles through four slots; for example, index 5 uses slot 5 % 4 = 1.
            val scaledKey = decryptedKeys[cbcStack.index % 4].code * 32718
            val roundChar = decryptedRounds[readSlot]
            try {
                var cached = ReflectionCache.methodCache.get(-1432081152)
                if (cached == null) {
                    val type = ReflectionCache.resolveClass(
                        23 - View.MeasureSpec.getMode(0),
                        Gravity.getAbsoluteGravity(0, 0) + 307,
                        TextUtils.getTrimmedLength("").toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = b
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(b.toInt(), b1, b1, nameHolder)
                    cached = type.getMethod(
                        nameHolder[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(-1432081152, cached)
                }
                (cached as Method).invoke(null, cbcStack, scaledKey, roundChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val scaledWriteKey = decryptedKeys[writeSlot].code * 32718
            val nextRoundChar = decryptedRounds[readSlot]
            val mixed = try {
                var cached = ReflectionCache.methodCache.get(350408302)
                if (cached == null) {
                    cached = (ReflectionCache.resolveClass(
                        ExpandableListView.getPackedPositionChild(0L) + 34,
                        131 - View.combineMeasuredStates(0, 0),
                        (-16758701 - Color.rgb(0, 0, 0)).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(350408302, cached)
                }
                (cached as Method).invoke(null, scaledWriteKey, nextRoundChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The rounds entry and the key entry at writeSlot are updated, so state carries over
            // from one character into the next.
            decryptedRounds[writeSlot] = mixed
            decryptedKeys[writeSlot] = cbcStack.value
            val position = cbcStack.index
            val cipherChar = cipher[cbcStack.index]
            val mask = 0x71dff9d7ba2e5981L
            // XORs the updated key character and the cipher character with the three keys, each
            // first XORed with the mask. The Int and Char conversions keep only their low bits,
            // and the final toChar keeps the low 16 bits of the sum.
            result[position] = (decryptedKeys[writeSlot].code.toLong()
                    xor cipherChar.code.toLong()
                    xor (keyLong xor mask)
                    xor (keyInt.toLong() xor mask).toInt().toLong()
                    xor (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
            cbcStack.index++
            stateA = (stateB + 13) % 128
        }
        // Hands the decoded text back through the caller's one-slot array.
        returnValues[0] = String(result)
    }

    // Builds a reflective method name from encodedBytes.
    private fun decodeName(seed: Int, length: Byte, offset: Byte, out: Array<Any?>) {
        // The output holds last + 1 bytes. With length 0, last is 0, so the method writes a single
        // byte and returns without reading source.
        val last = length * 3
        var current = 116 - seed * 3
        val source = encodedBytes
        // The offset sets where reading in source starts; position is incremented before each
        // read.
        var position = 3 - offset * 3
        val bytes = ByteArray(last + 1)
        var written: Int
        if (source == null) {
            written = 0
            current = position + -last
        } else {
            written = 0
        }
        while (true) {
            bytes[written] = current.toByte()
            position++
            val next = written + 1
            // The loop ends immediately after the byte at index last is written. Each earlier pass
            // subtracts the next source byte from current, and toByte wraps the result.
            if (written == last) {
                // ISO_8859_1 maps each byte to exactly one character, so the name has last + 1
                // characters.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            val step = source[position]
            written = next
            current += -step
        }
    }
}
