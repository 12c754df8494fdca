/*
 * Builds a log action for a reader result that is requesting an enablement token. The outer
 * function only passes a new inner entry wrapping the same token to withLowerChild. When that
 * entry is invoked, it writes one line: a text prefix from decode followed by the token's string
 * form. decode runs a 16-round cipher over pairs of chars and calls two static helpers found by
 * reflection. It looks each helper's Method up in ReflectionCache.methods under a fixed integer
 * key and, when none is stored, loads the class, builds the name with buildMethodName and stores
 * the result. All counters and keys live in the companion object, so every instance shares them.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.requireEnablementTokenReader

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.ReaderConnectionResult
import java.lang.reflect.Method
import support.CharPairCursor
import support.ReflectionCache

/**
 * Holds the token and writes nothing itself; on invoke it hands an entry for the same token to
 * withLowerChild.
 */
internal class EnablementTokenLog(
    private val token: ReaderConnectionResult.RequestingEnablementToken
) : Function1<LogElement, Unit> {
    override fun invoke(logElement: LogElement) {
        logElement.withLowerChild(EnablementTokenLogEntry(this.token))
    }

    private class EnablementTokenLogEntry(
        private val token: ReaderConnectionResult.RequestingEnablementToken
    ) : Function1<LogElement, Unit> {

        /**
         * Advances the shared counters before logging, so each call changes the values the next
         * call starts from.
         */
        override fun invoke(logElement: LogElement) {
            val next = invokeCounter + 71
            logCounter = next % 128
            val parity = next % 2
            logToken(logElement)
            if (parity == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Logs the decoded prefix joined directly to the token's toString, with no separator added
         * here.
         */
        private fun logToken(logElement: LogElement) {
            val decoded = arrayOfNulls<Any>(1)
            // The length argument is derived at run time from getPackedPositionChild(0L) plus 22,
            // and the input array is empty.
            decode(ExpandableListView.getPackedPositionChild(0L) + 22, charArrayOf(), decoded)
            // decode always stores a String in decoded[0] before returning normally, so this cast
            // only fails if decode threw first.
            logElement.log("${(decoded[0] as String).intern()}${token}")
            val next = logCounter + 89
            invokeCounter = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        companion object {
            private const val RESERVED_SEED = 133
            private val NAME_BYTES = byteArrayOf()

            // Counters that only steer the branches above and the bookkeeping in decode.
            private var decodeCounter = 0
            private var decodeToggle = 1
            private var invokeCounter = 0
            private var logCounter = 1

            /**
             * The two mix keys are XORed with the 64-bit constant and cut to 16 bits before being
             * added, and the two round keys are passed straight to the reflective helper.
             */
            private var secondRoundKey = '\u20bf'
            private var firstMixKey = '\uee8e'
            private var firstRoundKey = '\uf74b'
            private var secondMixKey = '\u2566'

            // Runs 16 rounds over each pair of chars, using reflectively loaded helpers,
            // and stores the first [length] decoded chars in out[0].
            private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
                val cursor = CharPairCursor()
                // The loop reads chars at cursor.index and cursor.index + 1, so the input is
                // expected to have an even length; the output array matches the input size.
                val decoded = CharArray(chars.size)
                cursor.index = 0
                val pair = CharArray(2)
                val start = decodeToggle + 21
                decodeCounter = start % 128
                // Nothing in this loop body changes cursor.index directly; the loop relies on the
                // helper called with the cursor after each pair to move it forward.
                while (cursor.index < chars.size) {
                    pair[0] = chars[cursor.index]
                    pair[1] = chars[cursor.index + 1]
                    // sum starts at 58224 and falls by 40503 each round as an Int, e.g. 17721
                    // after round one and -22782 after round two, so later rounds mix in negative
                    // values.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val right = pair[1]
                        val left = pair[0]
                        // The left-half mix is (left + sum) XOR ((left shl 4) + k), where k is
                        // firstMixKey XORed with the 64-bit constant and then truncated through
                        // toInt().toChar().
                        val leftMix = (left.code + sum) xor ((left.code shl 4) +
                                (firstMixKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                        val leftShift = left.code ushr 5
                        val newRight = try {
                            // On a cache miss, the class seeds come from run-time values, the name
                            // from buildMethodName(0, 0, 1), and the static method with four Int
                            // parameters is resolved and stored so later rounds skip this step.
                            var method = ReflectionCache.methods.get(-1727891620)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 13,
                                    1501 - (Process.myPid() shr 22),
                                    Color.alpha(0).toChar()
                                ) as Class<*>
                                val seed: Byte = 0
                                val shift: Byte = seed
                                val names = arrayOfNulls<Any>(1)
                                buildMethodName(seed.toShort(), shift.toInt(), (shift + 1).toByte().toInt(), names)
                                method = type.getMethod(
                                    names[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-1727891620, method)
                            }
                            (method as Method).invoke(null, right.code, leftMix, leftShift, firstRoundKey.code) as Char
                        } catch (e: Throwable) {
                            // Reflective calls wrap thrown exceptions, so the cause is rethrown
                            // when there is one, otherwise the throwable itself.
                            throw e.cause ?: e
                        }
                        // The new right half is written back before the left half is computed, so
                        // the second step of the round mixes the updated right value.
                        pair[1] = newRight
                        val currentLeft = pair[0]
                        val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) +
                                (secondMixKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                        val rightShift = newRight.code ushr 5
                        val newLeft = try {
                            // This uses the same cache key as the first helper, so once either
                            // path has filled the cache both halves call one Method; the different
                            // seed arithmetic below runs only on a miss.
                            var method = ReflectionCache.methods.get(-1727891620)
                            if (method == null) {
                                val nameSeed = 13 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val classSeed = 1501 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                // The char argument is 1 minus the sign of the thread CPU time,
                                // taken with explicit comparisons instead of a library sign call.
                                val type = ReflectionCache.loadClass(
                                    nameSeed,
                                    classSeed,
                                    (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                                ) as Class<*>
                                val seed: Byte = 0
                                val shift: Byte = seed
                                val names = arrayOfNulls<Any>(1)
                                buildMethodName(seed.toShort(), shift.toInt(), (shift + 1).toByte().toInt(), names)
                                method = type.getMethod(
                                    names[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-1727891620, method)
                            }
                            (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, secondRoundKey.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[0] = newLeft
                        sum -= 40503
                        round++
                    }
                    // After all 16 rounds, the pair is written back to the same two indices it was
                    // read from.
                    decoded[cursor.index] = pair[0]
                    decoded[cursor.index + 1] = pair[1]
                    try {
                        // The helper under key 632818852 receives the cursor as both Object
                        // arguments.
                        var method = ReflectionCache.methods.get(632818852)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val type = ReflectionCache.loadClass(
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 56,
                                (Process.myTid() shr 22) + 1543,
                                (-1 - Process.getGidForName("")).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val shift: Byte = seed
                            val names = arrayOfNulls<Any>(1)
                            buildMethodName(seed.toShort(), shift.toInt(), shift.toInt(), names)
                            method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(632818852, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars are kept; a length above chars.size makes the String
                // constructor throw StringIndexOutOfBoundsException.
                val text = String(decoded, 0, length)
                val end = decodeCounter + 99
                decodeToggle = end % 128
                out[0] = text
            }

            // Builds a reflective method name from NAME_BYTES, one char per byte (high byte 0).
            private fun buildMethodName(seed: Short, length: Int, start: Int, out: Array<Any?>) {
                // value starts at start * 4 + 107 and grows by NAME_BYTES[index], with index
                // starting at seed * 4 + 4; the result holds length * 2 + 1 bytes. With the calls
                // here (seed 0, length 0, start 1), value is 111 and last is 0, so one byte is
                // written and NAME_BYTES is never read.
                var value = start * 4 + 107
                val last = length * 2
                var index = seed * 4 + 4
                val bytes = NAME_BYTES
                val result = ByteArray(last + 1)
                var position = 0
                if (bytes == null) {
                    value = index++ + value
                }
                while (true) {
                    result[position] = value.toByte()
                    if (position == last) {
                        // Masking each byte with 0xff maps negative bytes to chars 128 to 255
                        // instead of sign-extending them.
                        out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                        return
                    }
                    position++
                    val delta = bytes[index]
                    index++
                    value += delta
                }
            }
        }
    }
}
