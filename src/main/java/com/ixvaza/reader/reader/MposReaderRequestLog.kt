/*
 * Provides a per-request logging function. Invoking it with a LogElement logs one decoded string
 * together with the ReaderTransactionRequest it was built with, then a second decoded string on
 * its own. Both strings come from the companion's decodeString, which runs a 16-round transform
 * over each pair of chars keyed by key0 to key3. It calls a reflectively resolved method for each
 * half-round and another to advance a shared BlockCursor. decodeName builds those method names
 * from nameBytes, and ReflectionCache holds each resolved Method under a fixed int so the lookup
 * is done only once. The counters and keys live in the companion and are shared by all instances.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.BlockCursor
import support.LambdaBase
import support.ReflectionCache
import kotlin.Unit

/**
 * Each instance holds only the request; all decode state is in the companion.
 */
internal class MposReaderRequestLog internal constructor(private val request: ReaderTransactionRequest) : Function1<LogElement, Any>, LambdaBase(1) {

    companion object {
        private val nameBytes = byteArrayOf()
        private val nameSeed = 152
        /**
         * Counters kept in 0..127 by taking each sum modulo 128; they are shared by every
         * instance.
         */
        private var decodeTick = 0
        private var decodeTickSeed = 1
        private var invokeTick = 0
        private var logTick = 1
        /**
         * Round keys. key0 and key2 are folded into the shifted term of each mix, while key1 and
         * key3 are passed to the reflective round method.
         */
        private var key3 = '\ub5e5'
        private var key0 = '\uf0dd'
        private var key1 = '\ucfe4'
        private var key2 = '\u7a5b'

        // Decodes [encoded] two chars at a time over 16 rounds and keeps the first [length] chars.
        private fun decodeString(length: Int, encoded: CharArray, result: Array<Any?>) {
            val parity = 2 % 2
            val cursor = BlockCursor()
            // Sized to the full input, but only the first length chars reach the result, so any
            // chars beyond length are dropped.
            val decoded = CharArray(encoded.size)
            cursor.blockIndex = 0
            val pair = CharArray(2)
            while (cursor.blockIndex < encoded.size) {
                val i2 = decodeTick + 111
                decodeTickSeed = i2 % 128
                val i3 = i2 % 2
                // Reads a pair at a time, so encoded.size must be even; an odd size makes the read
                // of the second char throw ArrayIndexOutOfBoundsException.
                pair[0] = encoded[cursor.blockIndex]
                pair[1] = encoded[cursor.blockIndex + 1]
                // sum starts at 58224 and drops by 40503 each round, so every round mixes in a
                // different value. After the first round it is 17721.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Combines the left char plus sum with the left char shifted left by 4 plus a
                    // value derived from key0 and cut to 16 bits. The method receives right, this
                    // mix, left shifted right by 5, and key1.
                    val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (key0.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val roundKey = key1
                    val charValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKey.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        // Resolved once and cached. It is a public static method taking four ints
                        // and returning a Char.
                        var method: Any? = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val i8 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 13
                            val i9 = 1501 - TextUtils.getOffsetBefore("", 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = ReflectionCache.loadClass(i8, i9,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b, b1.toInt(), b1.toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps InvocationTargetException so the caller sees the target method's
                        // own exception.
                        throw e.cause ?: e
                    }
                    // The new right char feeds the second half-round straight away, so the two
                    // updates must happen in this order.
                    pair[1] = charValue
                    val left2 = pair[0]
                    // Same shape as the first half-round, but built from the new right char with
                    // key2 and key3; its result replaces the left char.
                    val mixed2 = (charValue.code + sum) xor
                            ((charValue.code shl 4) + (key2.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val shifted2 = charValue.code ushr 5
                    val roundKey2 = key3
                    val charValue1 = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKey2.code
                        args[2] = shifted2
                        args[1] = mixed2
                        args[0] = left2.code
                        // Uses the same cache key as the first half-round, so whichever path
                        // resolves the Method first supplies it to both.
                        var method: Any? = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(12 - ExpandableListView.getPackedPositionChild(0L),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1501,
                                    TextUtils.getTrimmedLength("").toChar()) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b, b1.toInt(), b1.toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = charValue1
                    sum -= 40503
                    round++
                }
                // Writes the transformed pair back at the positions it was read from.
                decoded[cursor.blockIndex] = pair[0]
                decoded[cursor.blockIndex + 1] = pair[1]
                try {
                    // The cursor is passed as both arguments. The outer loop never increments
                    // blockIndex itself, so this call is what moves it to the next pair.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = ReflectionCache.methodCache.get(632818852)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(KeyEvent.getModifierMetaStateMask().toByte() + 58,
                                1543 - Color.green(0),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1.toInt(), (b1 - 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i6 = decodeTickSeed + 73
                decodeTick = i6 % 128
                val i7 = i6 % 2
            }
            // Keeps only the first length chars; a length larger than encoded.size throws
            // IndexOutOfBoundsException.
            val s = String(decoded, 0, length)
            val i2 = decodeTick + 11
            decodeTickSeed = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
            // The result is returned through the one-slot array, the same convention decodeName
            // uses.
            result[0] = s
        }

        // Builds a reflective method name from nameBytes.
        private fun decodeName(base: Byte, shift: Int, length: Short, result: Array<Any?>) {
            val source = nameBytes
            // base 0 starts at index 4 and base 1 at index 0. The name has length * 3 + 1 bytes,
            // and each unit of shift lowers the first byte value by 4.
            var index = 4 - base * 4
            val last = length * 3
            var value = 111 - shift * 4
            val bytes = ByteArray(last + 1)
            var pos: Int
            if (source == null) {
                var next = index
                next++
                pos = 0
                value = -index + value
                index = next
            } else {
                pos = 0
            }
            // Each byte after the first is the previous byte minus the next entry of nameBytes.
            // The loop stops once pos reaches last.
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val current = source[index]
                pos++
                index++
                value = -current + value
            }
        }
    }

    /**
     * Logging through logRequest is the only effect; Unit is returned to satisfy Function1.
     */
    override fun invoke(p1: LogElement): Any {
        val parity = 2 % 2
        val i = logTick + 65
        invokeTick = i % 128
        val i2 = i % 2
        logRequest(p1)
        val terminated = Unit
        val i3 = invokeTick + 15
        logTick = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return terminated
    }

    /**
     * Makes two log calls in a fixed order: first the decoded text with the request attached, then
     * the second decoded text alone.
     */
    private fun logRequest(logger: LogElement) {
        val parity = 2 % 2
        val i = logTick + 75
        invokeTick = i % 128
        val i2 = i % 2
        // lastIndexOf on an empty string returns -1, so this length is 20.
        val i3 = TextUtils.lastIndexOf("", '0', 0) + 21
        val chars = charArrayOf()
        val obj = arrayOfNulls<Any>(1)
        decodeString(i3, chars, obj)
        // The interned text is logged with the request passed as a second argument.
        logger.log((obj[0] as String).intern(), request)
        // resolveSizeAndState(0, 0, 0) returns 0, so this length is 26.
        val i4 = View.resolveSizeAndState(0, 0, 0) + 26
        val chars2 = charArrayOf()
        val obj2 = arrayOfNulls<Any>(1)
        decodeString(i4, chars2, obj2)
        // This second message is logged without the request.
        logger.log((obj2[0] as String).intern())
        val i5 = logTick + 85
        invokeTick = i5 % 128
        if (i5 % 2 != 0) {
            val i6 = 29 / 0
        }
    }
}
