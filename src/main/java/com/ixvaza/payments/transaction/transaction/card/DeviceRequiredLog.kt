/*
 * Logs the reader device and its configuration into a LogElement when an instance is invoked as a
 * function. invoke steps two companion counters, calls logDeviceInfo and then checks the counters'
 * parity. logDeviceInfo builds each log key with decode, which maps a byte array through a
 * character table and through methods resolved by reflection and cached in ReflectionCache.
 * decodeName supplies the names of those reflected methods. The counters live in the companion
 * object, so every instance reads and updates the same values.
 */
package com.ixvaza.payments.transaction.transaction.card

import android.os.Process
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.device.Device
import support.DecodeState
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Used as a (LogElement) -> Unit callback; it holds the device and configuration to log and does
 * no work until invoked.
 */
internal class DeviceRequiredLog(
    private val device: Device,
    private val configuration: ReaderConfiguration
): (LogElement) -> Unit {

    override fun invoke(p1: LogElement) {
        // Counters are kept modulo 128, and because 128 is even the modulo never changes a value's
        // parity; with guardState starting at 1 the first tick is 40, so guardCounter becomes 40.
        val tick = guardState + 39
        guardCounter = tick % 128
        val parity = tick % 2
        // Logging runs before either parity check, so both entries are written before any check is
        // reached.
        logDeviceInfo(p1)
        // Both guards depend on counters whose parity never changes, so they are not taken
        if (parity != 0) {
            throw NullPointerException()
        }
        // logDeviceInfo has just set guardState, and this overwrites it again: guardCounter 40
        // gives endTick 137 and guardState 9, which is odd, so the next call's tick is 48, even
        // again.
        val endTick = guardCounter + 97
        guardState = endTick % 128
        if (endTick % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Writes two entries, device first and configuration second, each under a key that decode
     * builds from a computed offset and an empty byte array.
     */
    private fun logDeviceInfo(logElement: LogElement) {
        val tick = guardCounter + 91
        guardState = tick % 128
        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        // complexToFraction of data 0 is 0, so the sign term is 0 and deviceOffset is 127.
        val deviceOffset = (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 127
        // intern() returns the canonical String instance, so repeated calls log under the same key
        // object.
        logElement.log(decode(deviceOffset, byteArrayOf(), null, null).intern(), device)
        // Any touch slop below 256 shifts down to 0, which gives 127, the same offset as the
        // device key.
        val configurationOffset = 127 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        logElement.log(decode(configurationOffset, byteArrayOf(), null, null).intern(), configuration)
        // guardCounter is even on entry, so guardState leaves this method odd.
        val endTick = guardCounter + 99
        guardState = endTick % 128
    }

    private companion object {

        const val KEY_LENGTH: Int = 50
        val EMPTY_BYTES: ByteArray? = byteArrayOf()

        var decodeCounter: Int = 0
        var decodeState: Int = 1
        /**
         * invoke and logDeviceInfo read and rewrite these on every call, and all instances share
         * them.
         */
        var guardCounter: Int = 0
        var guardState: Int = 1

        val tableChars: CharArray? = charArrayOf()
        val useChars: Boolean = true
        /**
         * Passed to a reflected method once per decode call; the result is subtracted from every
         * character written to the output.
         */
        val seed: Int = -5209003
        val useBytes: Boolean = true

        // Las funciones a continuación son las correspondientes para la desofuscación de strings
        // utilizando reflection.

        private fun decode(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?): String {
            // DecodeState carries length and index between the loop here and the reflected step
            // method, which receives it as both of its arguments.
            val state = DecodeState()
            var table = tableChars
            // Each table character is replaced with the result of a reflected Int-to-Char method.
            // The Method is resolved once, stored in ReflectionCache.methods under a fixed id and
            // reused on later calls.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    mapped[i] = try {
                        var method = ReflectionCache.methods.get(398342046)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = (ReflectionCache.findClass(
                                zoomControlsTimeout.compareTo(0L) + 9,
                                74 - View.MeasureSpec.getSize(0),
                                (31282 - View.resolveSizeAndState(0, 0, 0)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(398342046, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                        // rethrowing the cause surfaces the original one; an exception with no
                        // cause, such as a failed lookup, is rethrown unchanged.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // Computed once per call, before any output character is produced.
            val seedValue = try {
                var method = ReflectionCache.methods.get(-648424628)
                if (method == null) {
                    val type = ReflectionCache.findClass(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 4,
                        1434 - ExpandableListView.getPackedPositionChild(0L),
                        View.getDefaultSize(0, 0).toChar()
                    ) as Class<*>
                    method = type.getMethod(decodeName(1, 0, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-648424628, method)
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output position i takes input position length-1-i, so the text is read backwards.
            // For example, with 3 bytes out[0] comes from bytes[2], and a byte of -120 with offset
            // 127 reads table[7].
            if (useBytes) {
                state.length = bytes!!.size
                val out = CharArray(state.length)
                state.index = 0
                val tick = decodeCounter + 105
                decodeState = tick % 128
                // Nothing in this loop advances state.index. The loop ends only when the reflected
                // call below moves state.index up to state.length.
                while (state.index < state.length) {
                    out[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - seedValue).toChar()
                    try {
                        var method = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                            val type = ReflectionCache.findClass(
                                4 - View.combineMeasuredStates(0, 0),
                                (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 1489,
                                View.MeasureSpec.getSize(0).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val result = String(out)
                val endTick = decodeCounter + 31
                decodeState = endTick % 128
                return result
            }
            if (useChars) {
                state.length = chars!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // This path subtracts offset from each char code to index the table, where the
                    // byte path adds it.
                    out[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - seedValue).toChar()
                    try {
                        var method = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.findClass(
                                zoomControlsTimeout.compareTo(0L) + 3,
                                1488 - KeyEvent.getModifierMetaStateMask().toByte(),
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }
            // The int path advances state.index itself, one element per pass, without the
            // reflected step.
            state.length = ints!!.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val tick = decodeState + 1
                decodeCounter = tick % 128
                out[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - seedValue).toChar()
                state.index++
            }
            return String(out)
        }

        /**
         * Starts at first*2+99 and adds successive EMPTY_BYTES entries from position third*3+4,
         * producing 1-2*second bytes. With second 0, as in every call here, it writes one byte and
         * returns before source is read; for example, first 1 gives the byte value 101.
         */
        private fun decodeName(first: Int, second: Byte, third: Int): String {
            var value = first * 2 + 99
            val source = EMPTY_BYTES
            val doubled = second * 2
            var position = third * 3 + 4
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (source == null) {
                val start = position
                index = 0
                position++
                value = last + start
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the String length equals
                    // the byte count.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val step = source!![position]
                position++
                value += step
            }
        }
    }
}
