/*
 * Builds a log action for a pair of reader errors. The outer ReaderErrorLog passes a
 * ReaderErrorLogEntry holding both errors to withLowerChild. That entry writes two lines, each
 * made of a decoded prefix followed by one error's string form. decode gets a working buffer from
 * XorCharCursor.prepare, then replaces each char after a four-char header with the result of a
 * reflectively resolved static helper and passes the cursor to a second helper. Both Methods are
 * cached in ReflectionCache.methods under fixed integer keys. The counters and decodeKey sit in
 * the companion object, so all entries share them.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.requireEnablementTokenReader

import android.graphics.ImageFormat
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.operation.ReaderError
import java.lang.reflect.Method
import support.ReflectionCache
import support.XorCharCursor

internal object ReaderErrorLogging {

    /**
     * Holds both errors and writes nothing itself; on invoke it hands an entry for them to
     * withLowerChild.
     */
    internal class ReaderErrorLog(
        private val firstError: ReaderError,
        private val secondError: ReaderError
    ) : Function1<LogElement, Unit> {

        override fun invoke(logElement: LogElement) {
            logElement.withLowerChild(ReaderErrorLogEntry(this.firstError, this.secondError))
        }

        internal class ReaderErrorLogEntry(
            private val errorA: ReaderError,
            private val errorB: ReaderError
        ) : Function1<LogElement, Unit> {

            /**
             * errorA is logged before errorB, each in its own log call with its own decoded
             * prefix.
             */
            override fun invoke(logElement: LogElement) {
                val next = invokeCounter + 33
                logCounter = next % 128
                val parity = next % 2
                val first = arrayOfNulls<Any>(1)
                // The length argument is derived at run time from -ImageFormat.getBitsPerPixel(0),
                // and the input array is empty.
                decode(-ImageFormat.getBitsPerPixel(0), charArrayOf(), first)
                var sb: StringBuilder = StringBuilder().append((first[0] as String).intern())
                logElement.log(sb.append(this.errorA).toString())
                val second = arrayOfNulls<Any>(1)
                decode(1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(), second)
                logElement.log(StringBuilder().append((second[0] as String).intern()).append(this.errorB).toString())
                val end = logCounter + 23
                invokeCounter = end % 128
                if (parity == 0) {
                    throw NullPointerException()
                }
            }

            companion object {
                private const val RESERVED_SEED = 71
                private val NAME_BYTES = byteArrayOf()

                // Counters that only steer the branch above and the bookkeeping in decode.
                private var decodeCounter = 0
                private var decodeToggle = 1
                private var invokeCounter = 0
                private var logCounter = 1

                /**
                 * decode XORs decodeKey with a fixed 64-bit constant before calling prepare, but
                 * passes it unchanged to the per-char helper.
                 */
                private var decodeKey = -4025907559553747612L

                // Decodes the chars after the four-char header with a reflectively loaded helper
                // and stores the result in out[0].
                private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
                    val cursor = XorCharCursor()
                    // prepare gets the combined key, the input and the length, and its returned
                    // array is both the working buffer and the source of the output.
                    val decoded = XorCharCursor.prepare(decodeKey xor 0x6b41b274e570c68dL, chars, length)
                    // Decoding starts at index 4, so the four header chars are never rewritten and
                    // are left out of the result.
                    cursor.position = 4
                    val start = decodeCounter + 121
                    decodeToggle = start % 128
                    while (cursor.position < decoded.size) {
                        val step = decodeCounter + 103
                        decodeToggle = step % 128
                        // offset is the index within the payload; for example, position 7 gives
                        // offset 3 and mixes with header char 7 % 4 = 3.
                        cursor.offset = cursor.position - 4
                        val position = cursor.position
                        val mixed = (decoded[cursor.position].code xor decoded[cursor.position % 4].code).toLong()
                        val offset = cursor.offset.toLong()
                        val key = decodeKey
                        val value = try {
                            // On a cache miss, the class seeds come from run-time values and
                            // buildMethodName(-1, 0, 0); the static method with three Long
                            // parameters is then resolved and stored for later chars.
                            var method = ReflectionCache.methods.get(-1235113930)
                            if (method == null) {
                                val nameSeed = KeyEvent.getModifierMetaStateMask().toByte() + 5
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                val type = ReflectionCache.loadClass(
                                    nameSeed,
                                    1435 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                ) as Class<*>
                                val seed: Byte = -1
                                val shift: Byte = (seed + 1).toByte()
                                val names = arrayOfNulls<Any>(1)
                                buildMethodName(seed, shift.toInt(), shift.toShort(), names)
                                method = type.getMethod(
                                    names[0] as String,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-1235113930, method)
                            }
                            (method as Method).invoke(null, mixed, offset, key) as Char
                        } catch (e: Throwable) {
                            // The cause is rethrown so callers see the helper's own exception
                            // instead of the reflective wrapper.
                            throw e.cause ?: e
                        }
                        // The helper's result replaces the char in place, so the buffer is turned
                        // into the output as the loop goes.
                        decoded[position] = value
                        try {
                            // Nothing else in the loop body changes cursor.position, so the loop
                            // relies on this helper, called with the cursor, to move it forward.
                            var method = ReflectionCache.methods.get(234402381)
                            if (method == null) {
                                val nameSeed = 9 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val uptime = SystemClock.uptimeMillis()
                                method = (ReflectionCache.loadClass(
                                    nameSeed,
                                    175 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 725).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(234402381, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Returns everything after the header; a buffer of exactly four chars gives an
                    // empty string.
                    out[0] = String(decoded, 4, decoded.size - 4)
                }

                // Builds a reflective method name from NAME_BYTES, one char per byte (high byte 0).
                private fun buildMethodName(seed: Byte, length: Int, start: Short, out: Array<Any?>) {
                    val bytes = NAME_BYTES
                    // value starts at start * 3 + 122 and index at seed + 4, and index is
                    // increased before each read. With the call above (seed -1, length 0, start
                    // 0), value is 122 and last is 0, so one byte is written and NAME_BYTES is
                    // never read.
                    var value = start * 3 + 122
                    var index = seed + 4
                    val last = length * 3
                    val result = ByteArray(last + 1)
                    var position: Int
                    if (bytes == null) {
                        position = 0
                        value = index + value
                    } else {
                        position = 0
                    }
                    while (true) {
                        result[position] = value.toByte()
                        if (position == last) {
                            // Masking each byte with 0xff maps negative bytes to chars 128 to 255
                            // instead of sign-extending them.
                            out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                            return
                        }
                        index++
                        position++
                        value += bytes[index]
                    }
                }
            }
        }
    }
}
