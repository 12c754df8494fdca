/*
 * Writes four labelled values into a LogElement: the public key and a constant 0 through
 * logSensitive, then the currency code and transaction type through log. Each label is rebuilt at
 * call time by decryptString, which reads a run of chars from the shared buffer, passes each
 * through reflectively resolved static helpers and returns the text in out[0]. Those helpers are
 * looked up once, with names produced by decodeBytes, and kept in ReflectionCache under fixed int
 * ids. The companion counters are shared by every instance and are kept in 0..127 by taking each
 * sum modulo 128.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.reader.gardazo.model.GardazoTransactionType
import kotlin.jvm.internal.Lambda
import java.lang.reflect.Method
import support.IndexHolder
import support.ReflectionCache

/**
 * Extends Lambda with arity 1 and implements the one-argument function type, so an instance can be
 * passed wherever a (LogElement) -> Unit callback is expected; the three constructor values are
 * the only per-instance data logged.
 */
internal class ByteArrayLogger(
    private val publicKey: String,
    private val money: BigDecimalMoney,
    private val transactionType: GardazoTransactionType
) : Lambda<Unit>(1), (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        // The entry and exit steps leave both counters in 0..127 because each sum is reduced
        // modulo 128.
        val entry = counter + 35
        nextSlot = entry % 128
        logFields(element)
        // exit is derived from the nextSlot written inside logFields, so the value counter ends
        // with depends on that call having run first.
        val exit = nextSlot + 57
        counter = exit % 128
    }

    private fun logFields(element: LogElement) {
        val entry = counter + 41
        nextSlot = entry % 128

        // The length of a zero vector is 0, so the sign test picks 0 for keyOffset.
        val zeroLength = PointF.length(0.0f, 0.0f)
        val keyOffset = if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1
        // resolveSize with measure spec 0 (unspecified mode) returns the requested size 0, giving
        // a label length of 7.
        val keyLength = 7 - View.resolveSize(0, 0)
        val keyChar = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 34323).toChar()
        // decryptString reports its result through a one-slot array, and the cast below assumes it
        // has filled slot 0 with a String.
        val keyOut = arrayOfNulls<Any>(1)
        decryptString(keyOffset, keyLength, keyChar, keyOut)
        // intern makes the rebuilt label share the pooled String instance for equal text, so
        // repeated calls do not keep distinct copies.
        element.logSensitive((keyOut[0] as String).intern(), publicKey)

        // Color.argb with all channels 0 yields 0, so this label starts at offset 7, right after
        // the 7 chars of the first label.
        val zeroOffset = 7 - Color.argb(0, 0, 0, 0)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // A positive scroll friction gives 17 - 1 = 16 chars.
        val zeroLength2 = 17 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val zeroChar = (TextUtils.lastIndexOf("", '0') + 51173).toChar()
        val zeroOut = arrayOfNulls<Any>(1)
        decryptString(zeroOffset, zeroLength2, zeroChar, zeroOut)
        // The value logged with this second sensitive label is the constant 0, not any constructor
        // field.
        element.logSensitive((zeroOut[0] as String).intern(), 0)

        val currencyOffset = ExpandableListView.getPackedPositionGroup(0L) + 23
        val currencyLength = (ViewConfiguration.getTouchSlop() shr 8) + 13
        val currencyChar = (-1 - MotionEvent.axisFromString("")).toChar()
        val currencyOut = arrayOfNulls<Any>(1)
        decryptString(currencyOffset, currencyLength, currencyChar, currencyOut)
        // The currency field is logged through log rather than logSensitive.
        element.log((currencyOut[0] as String).intern(), money.currency.code)

        val typeOffset = MotionEvent.axisFromString("") + 37
        val typeLength = ExpandableListView.getPackedPositionGroup(0L) + 16
        val typeChar = View.combineMeasuredStates(0, 0).toChar()
        val typeOut = arrayOfNulls<Any>(1)
        decryptString(typeOffset, typeLength, typeChar, typeOut)
        element.log((typeOut[0] as String).intern(), transactionType)

        val check = counter + 77
        nextSlot = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private val tableSize = 184
        private var loopCounter = 0
        private var lastSlot = 1
        private var counter = 0
        private var nextSlot = 1
        private var buffer = CharArray(0)
        private var seedKey = -6324281346878005437L

        // Builds a string of [length] chars from [buffer] starting at [offset], mixed with [key]
        // through reflectively resolved helpers; the result is stored in out[0].
        private fun decryptString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            val parity = 2 % 2
            // state carries the loop index so the reflective advance step can change it; nothing
            // else in either loop increments state.index, so both loops end only if that call
            // moves it forward.
            val state = IndexHolder()
            // One long per output char is kept, then narrowed to chars in the second pass.
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val slot = state.index
                // Reads buffer from offset up to offset + length - 1, so the caller's offset and
                // length must lie inside buffer.
                val encoded = buffer[offset + state.index]
                val charValue = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // The looked-up Method is cached under a fixed int id, so the class and name
                    // lookup below runs only on the first call.
                    var method: Any? = ReflectionCache.cache.get(-1345157123)
                    if (method == null) {
                        val classIndex = 54 - Color.argb(0, 0, 0, 0)
                        val classOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1047
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        // Class coordinates come from framework calls and a packed position whose
                        // comparison result is shifted before being turned into a char.
                        val targetClass = ReflectionCache.resolveClass(
                            classIndex, classOffset, (packedPositionForChild.compareTo(0L) + 1).toChar()
                        ) as Class<*>
                        val b = 0.toByte()
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b, b1.toShort(), (b1 - 1).toByte(), name)
                        // The first helper is a static method taking one int and returning a long;
                        // it is invoked with a null receiver.
                        method = targetClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause when present, so an exception raised inside the invoked
                    // helper reaches the caller unwrapped from InvocationTargetException.
                    throw e.cause ?: e
                }
                val position = state.index.toLong()
                val seed = seedKey
                // The second helper mixes the first result with the char position, seedKey and the
                // key char code, in that argument order.
                val mixed = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seed as Any
                    args[1] = position as Any
                    args[0] = charValue as Any
                    var method: Any? = ReflectionCache.cache.get(755399885)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val classIndex = 4 - packedPositionForGroup.compareTo(0L)
                        val classOffset = TextUtils.getOffsetAfter("", 0) + 1620
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val targetClass = ReflectionCache.resolveClass(
                            classIndex, classOffset, (zoomControlsTimeout.compareTo(0L) - 1).toChar()
                        ) as Class<*>
                        val b = 0.toByte()
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b, b1.toShort(), b1, name)
                        // Its signature must match three long parameters and one int exactly, or
                        // getMethod throws NoSuchMethodException.
                        method = targetClass.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.cache.put(755399885, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The result is stored by slot, captured before the advance call can change
                // state.index.
                values[slot] = mixed
                try {
                    // The same state object is passed as both arguments to the third helper.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.cache.get(-688781509)
                    if (method == null) {
                        val classIndex = (KeyEvent.getModifierMetaStateMask().toByte().toInt()) + 18
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val targetClass = ReflectionCache.resolveClass(
                            classIndex,
                            packedPositionForChild.compareTo(0L) + 936,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        val b = 0.toByte()
                        val b1 = (b + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b, b1.toShort(), (b1 - 2).toByte(), name)
                        method = targetClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each long to a char through its low 16 bits.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = loopCounter + 59
                lastSlot = step % 128
                val stepParity = step % 2
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Uses the same cache id as the first loop, so a Method resolved there is
                    // reused here without a second lookup.
                    var method: Any? = ReflectionCache.cache.get(-688781509)
                    if (method == null) {
                        val targetClass = ReflectionCache.resolveClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 17,
                            935 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val b = 0.toByte()
                        val b1 = (b + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b, b1.toShort(), (b1 - 2).toByte(), name)
                        method = targetClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = String(chars)
            val step = loopCounter + 95
            lastSlot = step % 128
            val stepParity = step % 2
            // The caller reads the decoded label from out[0].
            out[0] = result
        }

        // Builds a method name from [encodedBytes]; the result is stored in out[0].
        private fun decodeBytes(lengthSeed: Byte, start: Short, indexSeed: Byte, out: Array<Any?>) {
            // The first output byte is 68 - start, and each following byte adds the next table
            // entry to the running value.
            var value = 68 - start
            var index = indexSeed * 2 + 4
            val table = encodedBytes
            // Each call here passes 0 as lengthSeed, so length is 1 and the loop stores only the
            // starting value, returning before it reads the table.
            val length = lengthSeed * 4 + 1
            val result = ByteArray(length)
            var pos: Int
            if (table == null) {
                value = length + value
                index++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                result[pos] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has the same
                    // length as the byte array.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += table[index]
                index++
                pos = next
            }
        }
    }
}
