/*
 * Builds a log label by deciphering a char array and logs it with the stored reader step whenever
 * this function object is applied to a LogElement. decodeString takes the input two chars at a
 * time through 16 rounds, and each round calls a static four-int method that it finds by
 * reflection. A second reflected method moves the shared DecodeCursor forward. Each resolved
 * Method is cached in RuntimeMethods.methodCache under a fixed key, so the reflective lookup,
 * including the name built by decodeName from NAME_TABLE, runs only on a cache miss. The counters
 * in the companion object are shared by every instance.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.PointF
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.requireEnablementTokenReader.RequireEnablementTokenReaderStep
import java.lang.reflect.Method
import support.DecodeCursor
import support.RuntimeMethods

/**
 * Logs the require-enablement-token reader step under a decoded label.
 */
internal class LogDecodedTranslation(
    private val step: RequireEnablementTokenReaderStep,
) : (LogElement) -> Unit {

    /**
     * Updates the shared counters modulo 128 before and after delegating to logDecoded.
     */
    override fun invoke(el: LogElement) {
        val before = invokeCounter + 65
        logCounter = before % 128
        el.logDecoded()
        val after = logCounter + 47
        invokeCounter = after % 128
    }

    private fun LogElement.logDecoded() {
        val start = invokeCounter + 39
        logCounter = start % 128
        // The timeout is shifted right by 16 bits, so any timeout below 65536 gives 0 and the
        // length is 26.
        val length = 26 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val out = arrayOfNulls<Any>(1)
        decodeString(length, charArrayOf(), out)
        // The decoded text is interned and then logged together with the step held by this
        // instance.
        log((out[0] as String).intern(), step)
        val end = invokeCounter + 25
        logCounter = end % 128
        if (end % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * The counters are kept in 0..127 by the modulo 128 applied at each update.
         */
        private var cipherCounter = 0
        private var cipherStep = 1
        private var invokeCounter = 0
        private var logCounter = 1
        /**
         * These four char constants are the per-half cipher keys: the shift keys enter the shifted
         * term, and the mix keys are passed as the fourth argument to the reflected method.
         */
        private const val SECOND_MIX_KEY = '\ub314'
        private const val FIRST_SHIFT_KEY = '\uece7'
        private const val FIRST_MIX_KEY = '\ue59b'
        private const val SECOND_SHIFT_KEY = '\u8e64'
        private val NAME_TABLE: ByteArray? = byteArrayOf()

        // Decodes pairs of chars in 16 rounds; each mixing step and the cursor advance are resolved reflectively.
        private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            // The cursor's index is the only loop position, and only the reflected call at the end
            // of each pair changes it.
            val cursor = DecodeCursor()
            val decoded = CharArray(encoded.size)
            cursor.index = 0
            val pair = CharArray(2)
            // Reads index and index+1 together, so an odd-length input would read past the end of
            // the array.
            while (cursor.index < encoded.size) {
                pair[0] = encoded[cursor.index]
                pair[1] = encoded[cursor.index + 1]
                // sum is an Int that drops by 40503 each round, so after 16 rounds it is 58224 -
                // 648048 = -589824.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    cipherCounter = (cipherStep + 63) % 128
                    val right = pair[1]
                    val left = pair[0]
                    // The key is XORed with a 64-bit constant, and toInt().toChar() keeps only its
                    // low 16 bits before it is added to left shifted by 4.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_SHIFT_KEY.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    // A char code is at most 65535, so leftShift falls in 0..2047.
                    val leftShift = left.code ushr 5
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShift, FIRST_MIX_KEY.code)
                        var method: Any? = RuntimeMethods.methodCache.get(-1727891620)
                        if (method == null) {
                            val type = RuntimeMethods.loadClass(
                                Process.getGidForName("") + 14,
                                View.getDefaultSize(0, 0) + 1501,
                                KeyEvent.normalizeMetaState(0).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, seed.toShort(), (seed + 1).toByte(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            RuntimeMethods.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException from Method.invoke so that the
                        // reflected method's own exception reaches the caller.
                        throw e.cause ?: e
                    }
                    // The right half is replaced first, so the second half of the round mixes the
                    // updated right value and not the original one.
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_SHIFT_KEY.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(currentLeft.code, rightMix, rightShift, SECOND_MIX_KEY.code)
                        // This uses the same cache key as the first half, so the Method resolved
                        // first serves both halves, and these class-loading arguments matter only
                        // on a miss.
                        var method: Any? = RuntimeMethods.methodCache.get(-1727891620)
                        if (method == null) {
                            val type = RuntimeMethods.loadClass(
                                13 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1501,
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, seed.toShort(), (seed + 1).toByte(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            RuntimeMethods.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The deciphered pair goes back to the same two positions it was read from.
                decoded[cursor.index] = pair[0]
                decoded[cursor.index + 1] = pair[1]
                try {
                    // The loop depends on this call moving cursor.index forward; without that the
                    // while loop would never end.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = RuntimeMethods.methodCache.get(632818852)
                    if (method == null) {
                        val classId = ExpandableListView.getPackedPositionType(0L) + 57
                        val classOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1543
                        // The length of (0, 0) is 0, so the sign expression below yields char 0.
                        val distance = PointF.length(0.0f, 0.0f)
                        val type = RuntimeMethods.loadClass(
                            classId,
                            classOffset,
                            (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        // Passes seed as the offset here rather than seed + 1, so the method name
                        // differs from the one used for the cipher step.
                        decodeName(seed, seed.toShort(), seed, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        RuntimeMethods.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars, so length must not exceed the number of decoded
            // chars.
            val text = String(decoded, 0, length)
            cipherCounter = (cipherStep + 5) % 128
            out[0] = text
        }

        private fun decodeName(seed: Byte, length: Short, offset: Byte, out: Array<Any?>) {
            // The first byte is offset * 4 + 107, and each later byte subtracts the next
            // NAME_TABLE entry, starting at index 3 - seed * 4 + 1.
            var value = offset * 4 + 107
            // With length 0 the size is 1, so one byte is written and the method returns before
            // the table is read.
            val size = length * 2 + 1
            var index = 3 - seed * 4
            val table = NAME_TABLE
            val bytes = ByteArray(size)
            var position: Int
            // The start value is recomputed as index minus value only when the table is null.
            if (table == null) {
                position = 0
                value = index + -value
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (++position == size) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                value += -table!![index]
            }
        }
    }
}
