/*
 * Logs one text value through a LogElement under a label that is built at runtime by decodeChars.
 * The invoke method hands the element to logMessage. logMessage picks a label length from the
 * parity of a shared counter, decodes the label and passes the label and text to logSensitive.
 * decodeChars runs 16 mixing rounds over each pair of chars, and its helper methods are resolved
 * through ReflectionCache on the first call and reused from the cache afterwards. The companion
 * counters are shared by every instance and change on every call.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.BlockCursor
import support.ReflectionCache

/**
 * As a Function1 an instance can be passed wherever a (LogElement) -> Unit block is expected; text
 * is the value that ends up logged.
 */
internal class MagicPosCallbackKeyLogger(private var text: String) :
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        // Each counter update is reduced modulo 128, so logCounter always stays in 0..127.
        val entry = invokeCounter + 115
        logCounter = entry % 128
        logMessage(element)
        val exit = invokeCounter + 23
        logCounter = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun logMessage(element: LogElement) {
        val entry = invokeCounter + 43
        logCounter = entry % 128
        // The branch is chosen by the parity of entry, and it only changes the length argument
        // handed to decodeChars.
        val label = if (entry % 2 == 0) {
            decodeChars(Drawable.resolveOpacity(1, 0) + 37, charArrayOf())
        } else {
            decodeChars(10 - Drawable.resolveOpacity(0, 0), charArrayOf())
        }
        // intern returns the pooled instance, so equal decoded labels share one String; text goes
        // through logSensitive rather than a plain log call.
        element.logSensitive(label.intern(), text)
        val exit = invokeCounter + 63
        logCounter = exit % 128
    }

    private companion object {
        /**
         * Source bytes that decodeName reads backwards into reflective method names.
         */
        private val encodedBytes = byteArrayOf()
        /**
         * stateCounter and nextState are advanced on every decodeChars pass and are shared across
         * all calls.
         */
        private var stateCounter: Int = 0
        private var nextState: Int = 1
        private var invokeCounter: Int = 0
        private var logCounter: Int = 1
        /**
         * The four round keys are each XORed with KEY_MASK inside a round, one key per half-step.
         */
        private var roundKeyD: Char = '\u45a2'
        private var roundKeyA: Char = '\u09c5'
        private var roundKeyB: Char = '\u57e0'
        private var roundKeyC: Char = '\u318b'
        /**
         * Only the low 16 bits of KEY_MASK survive the toInt().toChar() narrowing applied after
         * each XOR.
         */
        private val KEY_MASK: Long = 0x82521d3608fd4743uL.toLong()

        // Decodes char pairs with 16 mixing rounds each, using reflectively resolved helpers.
        private fun decodeChars(length: Int, source: CharArray): String {
            // Nothing in this method moves cursor.index on, so the outer loop ends only if the
            // helper called with the cursor at the bottom of each pass advances it.
            val cursor = BlockCursor()
            val decoded = CharArray(source.size)
            cursor.index = 0
            // block[0] is the left half and block[1] the right half of the pair being decoded.
            val block = CharArray(2)
            val start = stateCounter + 47
            nextState = start % 128
            while (cursor.index < source.size) {
                val step = stateCounter + 73
                nextState = step % 128
                // sum restarts at 58224 for every pair and drops by 40503 per round, so its first
                // three values are 58224, 17721 and -22782.
                var sum = 58224
                if (step % 2 == 0) {
                    block[0] = source[cursor.index]
                    block[0] = source[cursor.index % 0]
                } else {
                    block[0] = source[cursor.index]
                    block[1] = source[cursor.index + 1]
                }
                var round = 0
                // Each round first derives a new right char from the left one, then a new left
                // char from that new right, so the order of the two halves must not be swapped.
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // mixedLeft is (left + sum) XOR ((left shl 4) + keyed char); this value, left
                    // ushr 5 and roundKeyB go to the helper together with right.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (roundKeyA.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val keyB = roundKeyB
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, keyB.code)
                        // The Method is cached under a fixed key, so the class lookup and
                        // getMethod only run on a cache miss. Both half-steps share this key, and
                        // whichever runs first fills the cache for the other.
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val classKey = 13 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.resolveClass(
                                classKey,
                                signOf(minVolume) + 1501,
                                TextUtils.getTrimmedLength("").toChar(),
                            ) as Class<*>
                            val nameKey: Byte = 0
                            // The helper is found as a public method taking four int parameters
                            // and is invoked with a null receiver, so it has to be static.
                            method = owner.getMethod(
                                decodeName(nameKey, nameKey.toInt(), nameKey.toShort()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the helper in
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own exception, and errors with no cause are rethrown unchanged.
                        throw e.cause ?: e
                    }
                    // The new right char is stored before mixedRight is computed, because the
                    // second half-step must read the updated value.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (roundKeyC.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val keyD = roundKeyD
                    val newLeft = try {
                        val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, keyD.code)
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val classKey = KeyEvent.getModifierMetaStateMask().toByte() + 14
                            val classOffset = 1501 - (ViewConfiguration.getTapTimeout() shr 16)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = ReflectionCache.resolveClass(
                                classKey,
                                classOffset,
                                (signOf(zoomControlsTimeout) - 1).toChar(),
                            ) as Class<*>
                            val nameKey: Byte = 0
                            method = owner.getMethod(
                                decodeName(nameKey, nameKey.toInt(), nameKey.toShort()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // sum is lowered only after both halves, so both use the same value within one
                    // round.
                    sum -= 40503
                    round++
                }
                // The pair is written back at the index it was read from, so decoded stays aligned
                // with source.
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods.get(632818852)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val secondElapsedRealtime = SystemClock.elapsedRealtime()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.resolveClass(
                            signOf(elapsedRealtime) + 56,
                            1544 - signOf(secondElapsedRealtime),
                            signOf(fraction).toChar(),
                        ) as Class<*>
                        val nameKey: Byte = 0
                        method = owner.getMethod(
                            decodeName(nameKey, nameKey.toInt(), (nameKey + 1).toShort()),
                            Any::class.java,
                            Any::class.java,
                        )
                        ReflectionCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned; a length above decoded.size makes the
            // String constructor throw IndexOutOfBoundsException.
            return String(decoded, 0, length)
        }

        // Builds a reflective method name from encodedBytes; each char is the low byte of the running value.
        private fun decodeName(spacing: Byte, index: Int, append: Short): String {
            val bytes = encodedBytes
            // Every caller passes zero for the first two arguments, so position starts at 3, count
            // and last are 0 and output holds one byte.
            var position = 3 - spacing * 4
            // With append 0 the running value starts at 111, and with append 1 it starts at 107.
            var value = 111 - append * 4
            val count = index * 4
            val output = ByteArray(1 - count)
            val last = 0 - count
            var written = -1
            if (bytes == null) {
                written = -1
                value = -position + last
            }
            while (true) {
                written++
                position++
                output[written] = value.toByte()
                // The loop returns once written reaches last; with last 0 it returns after the
                // first byte, before any read from bytes.
                if (written == last) {
                    // Masking with 0xff maps each byte to a char in 0..255 one to one.
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                // Each further char is the previous value minus the next source byte.
                value = -bytes[position] + value
            }
        }
    }
}

/**
 * NaN fails both comparisons and maps to -1.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Maps any Long to -1, 0 or 1 by its sign.
 */
private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1
