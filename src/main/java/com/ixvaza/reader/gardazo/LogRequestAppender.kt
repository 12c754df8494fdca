/*
 * Acts as a one-argument callback that, given a LogElement, opens its lower child and logs a
 * decoded prefix joined to the request's string form. The prefix comes from decode, which first
 * remaps charTable through a reflective method, gets a shift from keyValue through another, then
 * turns each input element into a table character offset and shifted by those values.
 * decodeMethodName builds the names of the reflective methods from cipherBytes. Each Method found
 * is cached in ReflectionCache.methodCache under a fixed key, so the class load and lookup happen
 * once per key. The companion's state is shared by every instance and has no locking.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.reader.ReaderTransactionRequest

import java.lang.reflect.Method

import support.DecodeCursor
import support.ReflectionCache

internal class LogRequestAppender(
    private val request: ReaderTransactionRequest
) : Function1<LogElement, Unit> {
    override fun invoke(logElement: LogElement) {
        // The lambda's receiver is bound to transactionRequest, and log is called on it rather
        // than on logElement.
        logElement.withLowerChild { val transactionRequest = this
            // decode returns Unit, so this one-slot array carries its result back.
            val decoded = arrayOfNulls<Any>(1)
            // Only a byte array is given and chars and ints are null, so only the byte branch
            // (taken while flagB is true) can run without the !! checks throwing.
            decode(ExpandableListView.getPackedPositionType(0L) + 127, byteArrayOf(), null, null, decoded)
            // The cast relies on decode filling out[0], which each of its returning paths does;
            // request is appended through its string form.
            transactionRequest.log((decoded[0] as String).intern() + request)
        }
    }

    companion object {
        /**
         * Read by decodeMethodName one element per extra output byte; when null, that method
         * adjusts its start value instead.
         */
        private val cipherBytes: ByteArray? = byteArrayOf()
        private val seedConstant = 92
        private var counterC = 0
        private var counterA = 1
        /**
         * Source lookup table for decode; each call remaps a copy of it, and this field is never
         * replaced.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Chooses the char-array branch of decode when flagB is false.
         */
        private var flagA = true
        /**
         * Passed to a reflective Int-to-Int method to get the per-call shift.
         */
        private var keyValue = -5208677
        /**
         * When true, decode reads the byte array and ignores chars and ints.
         */
        private var flagB = true

        // Decodes an encoded string through reflectively resolved helpers; the result is stored in out[0].
        private fun decode(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
            // Holds the length and current index; the branches that call the reflective advance
            // method pass it this cursor, so loop progress is shared with that call.
            val cursor = DecodeCursor()
            var table = charTable
            // A null table skips remapping; any later read through table!! would then throw unless
            // the input is empty.
            if (table != null) {
                val length = table.size
                val converted = CharArray(length)
                for (index in 0 until length) {
                    val original = table[index]
                    try {
                        val args = arrayOf<Any?>(original.code)
                        // Looks up the cached Method first; on a miss the class is loaded and the
                        // method resolved once, then stored under the same key.
                        var method = ReflectionCache.methodCache[398342046]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                -16777206 - Color.rgb(0, 0, 0),
                                ExpandableListView.getPackedPositionType(0L) + 74,
                                (Drawable.resolveOpacity(0, 0) + 31282).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[398342046] = method
                        }
                        converted[index] = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap failures, so the underlying cause is rethrown to
                        // keep the original exception type visible to callers.
                        throw e.cause ?: e
                    }
                }
                // The remapped copy is local, so the remapping repeats on every decode call.
                table = converted
            }
            val key = keyValue
            // The shift is computed once and applied to every output character.
            val shift = try {
                val args = arrayOf<Any?>(key)
                var method = ReflectionCache.methodCache[-648424628]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        4 - Color.green(0),
                        1435 - View.resolveSizeAndState(0, 0, 0),
                        (TextUtils.indexOf("", '0', 0) + 1).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    // With first = 0 the name array has length 1, so exactly one byte is produced
                    // and cipherBytes is not read.
                    decodeMethodName(0, -1, 1, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-648424628] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (flagB) {
                counterA = (counterC + 63) % 128
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // The parity of counterC + 59 picks which of the two index formulas below is
                    // used for this element.
                    val step = counterC + 59
                    counterA = step % 128
                    if (step % 2 == 0) {
                        decoded[cursor.index] =
                            (table!![bytes[cursor.length shr cursor.index] + offset].code ushr shift).toChar()
                        try {
                            // Advances cursor.index through the reflective method; the while loop
                            // ends only because this call moves the index forward.
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = ReflectionCache.methodCache[-1829869348]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    3 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    AndroidCharacter.getMirror('0').code + 1441,
                                    (-1 - Process.getGidForName("")).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, -1, 0, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache[-1829869348] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reads the input back to front, for example with length 3 index 0 reads
                        // bytes[2]; the byte plus offset indexes the table and the shift is
                        // subtracted.
                        decoded[cursor.index] =
                            (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = ReflectionCache.methodCache[-1829869348]
                            if (method == null) {
                                val first = 4 - View.MeasureSpec.getSize(0)
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val millis = SystemClock.elapsedRealtime()
                                val owner = ReflectionCache.loadClass(
                                    first,
                                    1490 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                                    ((if (millis < 0L) -1 else if (millis == 0L) 0 else 1) - 1).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, -1, 0, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache[-1829869348] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Same reverse walk as the byte branch, but the input char's code minus offset is the
            // table index.
            if (flagA) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methodCache[-1829869348]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                4 - ExpandableListView.getPackedPositionType(0L),
                                1488 - TextUtils.lastIndexOf("", '0', 0),
                                View.combineMeasuredStates(0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, -1, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1829869348] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Fallback when both flags are false; unlike the other branches it advances the index
            // itself instead of through a reflective call.
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (table!![ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                cursor.index++
            }
            out[0] = String(decoded)
        }

        // Builds a reflective method name from the cipher bytes; the result is stored in out[0].
        private fun decodeMethodName(first: Int, second: Short, third: Int, out: Array<Any?>) {
            // The start value is third * 2 + 99 and the read position is second + 4; the output
            // length is 1 - 3 * first, so first must be 0 or less for a valid array size.
            var value = third * 2 + 99
            var position = second + 4
            val data = cipherBytes
            val scaled = first * 3
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            // With no data the start value is lowered by the position; data!! below throws only if
            // more than one byte is needed.
            if (data == null) {
                index = 0
                value = -position + value
            } else {
                index = 0
            }
            while (true) {
                // Position moves before the write, so the first data read uses second + 5.
                position++
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // This String constructor takes each character's low byte from the array and
                    // uses 0 as its high byte.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // The read comes after the end check, so the final byte is written without
                // touching data; each read lowers the value for the next byte.
                val step = data!![position]
                index = next
                value = -step + value
            }
        }
    }
}
