/*
 * Logs a reader error. When invoked with a log element, it first rebuilds a message string with
 * the companion's decode routine and logs it on the element. It then hands the element and the
 * stored ReaderError to the hardware reader's logError. decode turns a char array into text by
 * shifting each char, passing it through a method resolved by reflection and cached in
 * RuntimeLookup.methodCache, then rotating and optionally reversing the result; decodeName
 * supplies the names for those lookups. The companion counters are shared by all instances and are
 * rewritten on every call.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.operation.ReaderError
import java.lang.reflect.Method
import support.RuntimeLookup
import support.ShiftState

/**
 * Used as a (LogElement) -> Unit callback; both constructor values are kept only to be passed on
 * to logError after the message has been written.
 */
internal class GardazoEmvErrorAction(
    private val hardwareReader: GardazoHardwareReader,
    private val readerError: ReaderError
) : (LogElement) -> Unit {
    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 254
        /**
         * Step counters kept in the range 0..127 by the modulo updates below; they live in the
         * companion, so every instance reads and writes the same values.
         */
        private var flowCounter0: Int = 0
        private var flowCounter1: Int = 1
        private var invokeFlow0: Int = 0
        private var invokeFlow1: Int = 1
        private var charKey: Int = 1640644287

        // Rebuilds a message by shifting, rotating and optionally reversing its characters.
        private fun decode(length: Int, shift: Int, reverse: Boolean, rotation: Int, data: CharArray, out: Array<Any?>) {
            val zero = 2 % 2
            val state = ShiftState()
            // chars is a var because the reverse branch replaces it with a new array; data must
            // hold at least length chars or the read in the loop throws.
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index]
                // Adds shift to the code unit and truncates to a Char, so sums above 0xFFFF wrap
                // around.
                chars[state.index] = (shift + state.current.code).toChar()
                val position = state.index
                val shifted = chars[position]
                val mask = charKey
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = mask
                    args[0] = shifted.code
                    // The reflected Method is looked up once per cache key: the first call loads
                    // the class, builds the method name with decodeName and stores the result, and
                    // later calls and later decode runs reuse the cached entry.
                    var method = RuntimeLookup.methodCache.get(-697320721)
                    if (method == null) {
                        val target = RuntimeLookup.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 4,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 303,
                            Color.blue(0).toChar()
                        ) as Class<*>
                        val zeroByte: Byte = 0
                        val oneByte: Byte = (zeroByte + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zeroByte.toShort(), oneByte, (oneByte - 1).toByte().toShort(), nameOut)
                        method = target.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        RuntimeLookup.methodCache.put(-697320721, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws, so the wrapper's cause is
                    // rethrown to surface the original exception; a failure with no cause, such as
                    // a failed lookup, is rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The reflected result replaces the shifted char in place, and the next reflected
                // call receives the shared state object as both arguments.
                chars[position] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = RuntimeLookup.methodCache.get(-1901586004)
                    if (method == null) {
                        val first = 39 - View.getDefaultSize(0, 0)
                        val second = MotionEvent.axisFromString("") + 408
                        val probe = PointF.length(0.0F, 0.0F)
                        val target = RuntimeLookup.loadClass(
                            first, second,
                            (if (probe > 0.0F) 1 else if (probe == 0.0F) 0 else -1).toChar()
                        ) as Class<*>
                        val zeroByte: Byte = 0
                        val zeroCopy: Byte = zeroByte
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zeroByte.toShort(), zeroCopy, zeroCopy.toShort(), nameOut)
                        method = target.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        RuntimeLookup.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val loopStep = flowCounter1 + 65
                flowCounter0 = loopStep % 128
                val loopParity = loopStep % 2
            }
            // Rotates left by rotation using a scratch copy. For length 5, rotation 2 and chars
            // abcde, copy[0..1] lands at chars[3..4] and copy[2..4] at chars[0..2], giving cdeab.
            // rotation must not exceed length or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
                val rotateStep = flowCounter1 + 11
                flowCounter0 = rotateStep % 128
                val rotateParity = rotateStep % 2
            }
            // Reversal writes into a fresh array and only then replaces chars, so the rotated
            // array is read unchanged throughout; the cached state method also runs once per char
            // here.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val reverseStep = flowCounter1 + 81
                    flowCounter0 = reverseStep % 128
                    val reverseParity = reverseStep % 2
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = RuntimeLookup.methodCache.get(-1901586004)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val target = RuntimeLookup.loadClass(
                                39 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                407 - Color.red(0),
                                View.resolveSizeAndState(0, 0, 0).toChar()
                            ) as Class<*>
                            val zeroByte: Byte = 0
                            val zeroCopy: Byte = zeroByte
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(zeroByte.toShort(), zeroCopy, zeroCopy.toShort(), nameOut)
                            method = target.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            RuntimeLookup.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                chars = reversed
            }
            // The result is returned through out[0] rather than as a return value; callers read it
            // and cast it.
            out[0] = String(chars)
        }

        /**
         * Builds an ISO-8859-1 name one byte at a time. Its length is 1 - 4 * lengthSeed, the
         * first byte comes from valueSeed, and each later byte adds the next nameBytes entry,
         * starting at an index set by positionSeed. Every caller passes lengthSeed 0, so last is 0
         * and the loop writes one byte and returns before reading nameBytes.
         */
        private fun decodeName(lengthSeed: Short, valueSeed: Byte, positionSeed: Short, out: Array<Any?>) {
            val scaled = lengthSeed * 4
            val bytes: ByteArray? = nameBytes
            var position = 4 - positionSeed * 2
            var value = 73 - valueSeed
            val decoded = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (bytes == null) {
                value = last + position
                position++
                index = -1
            }
            while (true) {
                index++
                decoded[index] = value.toByte()
                if (index == last) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                value += bytes!![position]
                position++
            }
        }
    }

    /**
     * Entry point for the callback: logging happens in logReaderError, and the counter steps
     * around that call only update the shared companion state.
     */
    override fun invoke(element: LogElement) {
        val zero = 2 % 2
        val step = invokeFlow1 + 79
        invokeFlow0 = step % 128
        val parity = step % 2
        logReaderError(element)
        val nextStep = invokeFlow0 + 41
        invokeFlow1 = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The decoded message is written to the element before logError is called with that same
     * element and the stored reader error.
     */
    private fun logReaderError(element: LogElement) {
        val zero = 2 % 2
        val step = invokeFlow0 + 123
        invokeFlow1 = step % 128
        val parity = step % 2
        val minVolume = AudioTrack.getMinVolume()
        val length = (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 37
        val shift = 207 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val rotation = 7 - TextUtils.getOffsetAfter("", 0)
        val data = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decode(length, shift, false, rotation, data, out)
        // The decoded text is interned before logging, so repeated calls pass the same String
        // instance.
        element.log((out[0] as String).intern())
        hardwareReader.logError(element, readerError)
        val endStep = invokeFlow0 + 77
        invokeFlow1 = endStep % 128
        val endParity = endStep % 2
    }
}
