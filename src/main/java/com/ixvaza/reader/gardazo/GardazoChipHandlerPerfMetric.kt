/*
 * Builds a log message and writes it to a LogElement when invoked, then attaches
 * GardazoChipHandlerPerfMetricKey as a lower child; the shared INSTANCE is the usual entry point.
 * The message comes from decodeText. It shifts each source char, passes it with decodeKey through
 * a reflected two-int method, optionally rotates it left by trim and reverses it, and returns the
 * text through out[0]. Reflected methods are found by name and cached in
 * ReflectionCache.methodCache under fixed keys, and decodeBytesToString builds those names from
 * encodedBytes. Counters in the companion are updated on every call, and their parity decides
 * whether invoke, decodeText or class initialisation throws.
 */
package com.ixvaza.reader.gardazo

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.CharDecodeState
import support.LogElements
import support.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

internal class GardazoChipHandlerPerfMetric : Lambda<Unit>(1), (LogElement) -> Unit {

    override fun invoke(logElement: LogElement) {
        // Trace of a first call: callCheck 1 gives invokeCheck 114 and callStep 114, and logCheck
        // 135 gives callCheck 7. Then logEnd is 80, which is even, and invokeCheck 114 is even, so
        // nothing is thrown.
        val invokeCheck = callCheck + 113
        callStep = invokeCheck % 128
        val logCheck = callStep + 21
        callCheck = logCheck % 128
        LogElements.addPrefix(logElement, "")
        val out = arrayOfNulls<Any>(1)
        decodeText(
            (ViewConfiguration.getPressedStateDuration() shr 16) + 39,
            AndroidCharacter.getMirror('0').code + 180,
            true,
            TextUtils.getCapsMode("", 0, 0) + 14,
            CharArray(0),
            out,
        )
        // decodeText writes out[0] only after its final parity check passes, so the cast reads the
        // finished text; interning shares one copy of equal strings.
        logElement.log((out[0] as String).intern())
        logElement.withLowerChild(GardazoChipHandlerPerfMetricKey)
        val logEnd = callCheck + 73
        callStep = logEnd % 128
        // This check runs after the message is logged and the child is attached, so a throw here
        // leaves the log entry in place.
        if (logEnd % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        // invokeCheck was computed on entry but is tested last, after every other effect of the
        // call.
        if (invokeCheck % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Supplies the step bytes that decodeBytesToString adds to its running value.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val byteSeed: Int = 246

        // Rolling counters; their parity guards the checks in the decoding and logging paths.
        private var decodeStep: Int = 0
        private var decodeCheck: Int = 1
        private var callStep: Int = 0
        private var callCheck: Int = 1

        /**
         * Passed as the second argument to the per-character reflected call in decodeText.
         */
        private var decodeKey: Int = 0

        /**
         * Companion init blocks run in textual order, so decodeKey is set before INSTANCE is
         * constructed.
         */
        init {
            initDecodeKey()
        }

        @JvmField
        val INSTANCE = GardazoChipHandlerPerfMetric()

        /**
         * This runs after INSTANCE is created. With callCheck at its initial 1, startCheck is 10,
         * callStep becomes 10, and no exception is thrown.
         */
        init {
            val startCheck = callCheck + 9
            callStep = startCheck % 128
            if (startCheck % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        @JvmStatic
        internal fun initDecodeKey() {
            decodeKey = 1640644179
        }

        /**
         * Produces length chars from array: each char is shifted by shift, mapped by a reflected
         * call, then rotated left by trim if positive and reversed if reverse is set.
         */
        private fun decodeText(length: Int, shift: Int, reverse: Boolean, trim: Int, array: CharArray, out: Array<Any?>) {

            val helper = CharDecodeState()
            var result = CharArray(length)
            helper.index = 0

            // The loop index is only moved by the reflected call at the end of each pass.
            while (helper.index < length) {
                // Reads array at the loop index, so array needs at least length elements.
                helper.current = array[helper.index]
                // Adding shift may exceed 16 bits; toChar keeps only the low 16 bits.
                result[helper.index] = (shift + helper.current.code).toChar()

                val position = helper.index
                val encoded = result[position]
                val currentKey = decodeKey
                try {
                    // The lookup happens only on the first pass; later passes and later calls
                    // reuse the cached Method.
                    var charMethod = ReflectionCache.methodCache[-697320721]
                    if (charMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            Process.getGidForName("") + 5,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 303,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        ) as Class<*>
                        charMethod = owner.getMethod(
                            decodeBytesToString(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.methodCache[-697320721] = charMethod
                    }
                    result[position] = (charMethod as Method).invoke(null, encoded.code, currentKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // to surface the original exception.
                    throw e.cause ?: e
                }

                try {
                    // The reversal loop below uses the same cache key, so whichever loop runs
                    // first stores the Method for both.
                    var stepMethod = ReflectionCache.methodCache[-1901586004]
                    if (stepMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ReflectionCache.loadClass(
                            39 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            408 - globalActionKeyTimeout.compareTo(0L),
                            (1 - elapsedRealtime.compareTo(0L)).toChar(),
                        ) as Class<*>
                        stepMethod = owner.getMethod(decodeBytesToString(0, 0, 1), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1901586004] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, helper, helper)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCheck = (decodeStep + 49) % 128
            }

            // Left rotation by trim: for "abcde" and trim 2, temp[0..1] lands at result[3..4] and
            // temp[2..4] at result[0..2], giving "cdeab". trim must not exceed length.
            if (trim > 0) {
                decodeStep = (decodeCheck + 113) % 128
                val adjust = helper
                adjust.rotation = trim
                val temp = CharArray(length)
                System.arraycopy(result, 0, temp, 0, length)
                System.arraycopy(temp, 0, result, length - adjust.rotation, adjust.rotation)
                System.arraycopy(temp, helper.rotation, result, 0, length - adjust.rotation)
            }

            // Mirrors result into temp, so "cdeab" becomes "baedc"; as in the first loop,
            // helper.index advances only through the reflected call.
            if (reverse) {
                val temp = CharArray(length)
                helper.index = 0
                while (helper.index < length) {
                    temp[helper.index] = result[length - helper.index - 1]
                    try {
                        var stepMethod = ReflectionCache.methodCache[-1901586004]
                        if (stepMethod == null) {
                            val owner = ReflectionCache.loadClass(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 40,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 407,
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            ) as Class<*>
                            stepMethod = owner.getMethod(decodeBytesToString(0, 0, 1), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1901586004] = stepMethod
                        }
                        (stepMethod as Method).invoke(null, helper, helper)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = temp
            }

            val text = String(result)
            val endCheck = decodeStep + 37
            decodeCheck = endCheck % 128
            // When this throws, out[0] is never written.
            if (endCheck % 2 == 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        /**
         * Produces count*4+1 chars. The first byte is seed+72, and each later byte adds the next
         * encodedBytes entry, starting at index 4-offset*4. With count 0, the first byte alone is
         * returned and source is never read.
         */
        private fun decodeBytesToString(count: Int, offset: Byte, seed: Byte): String {
            var index = 4 - offset * 4
            var value = seed + 72
            val size = count * 4 + 1
            val source: ByteArray? = encodedBytes
            val bytes = ByteArray(size)
            var position = 0
            // With no source, the start value is replaced by index plus size.
            if (source == null) {
                val previous = index
                index++
                value = previous + size
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    // Each byte becomes one character with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = source!![index]
                index++
                value += step
                position = next
            }
        }
    }

}
