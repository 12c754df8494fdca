/*
 * Writes a label together with the reader's pin data to a LogElement through logSensitive, so the
 * pin data takes the element's sensitive-value path rather than the plain log. The label is built
 * at runtime by decode. decode first maps every alphabet character through a reflective helper,
 * then turns alphabetKey into an int shift through a second helper. It then reads one input array
 * from back to front, indexing the mapped table and subtracting the shift. The useByteInput and
 * useCharInput flags choose which input array decode reads, with bytes taking priority. Counters
 * and the cached reflective Methods live in the companion and are shared by all instances.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoPinData
import java.lang.reflect.Method
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import support.DecodeIndex
import support.LogElementTags
import support.ReflectionCache

internal class QposHardwareReaderNormalPinDataLogger(data: GardazoPinData) :
    getGCoreServiceId(1), Function1<LogElement, Unit> {

    /**
     * Held per instance and passed unchanged as the value argument of logSensitive.
     */
    private var pinData: GardazoPinData = data

    override fun invoke(it: LogElement): Unit {
        val unusedRemainder = 2 % 2
        val step = callStep + 29
        callSeed = step % 128
        val parity = step % 2
        // Does all of the logging; the rest of invoke only updates counters.
        logPinData(it)
        if (parity != 0) {
            throw NullPointerException()
        }
        val terminated = Unit
        val nextStep = callStep + 67
        callSeed = nextStep % 128
        if (nextStep % 2 != 0) {
            val unusedQuotient = 29 / 0
        }
        return terminated
    }

    private fun logPinData(element: LogElement) {
        val unusedRemainder = 2 % 2
        val step = callStep + 113
        callSeed = step % 128
        val parity = step % 2
        LogElementTags.applyTag(element, "")
        val maxVolume = AudioTrack.getMaxVolume()
        // A positive maximum volume gives 1 + 126 = 127, which decode adds to each input byte.
        val offset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 126
        val bytes = byteArrayOf()
        val out = arrayOfNulls<Any>(1)
        // Only a byte array is supplied; while useByteInput is true decode reads bytes and never
        // touches the null chars and ints.
        decode(offset, bytes, null, null, out)
        element.logSensitive((out[0] as String).intern(), pinData)
        val nextStep = callSeed + 125
        callStep = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_BASE = 129
        private var decodeSeed = 0
        private var decodeStep = 1
        private var callSeed = 0
        private var callStep = 1
        /**
         * Base table remapped on each decode call into a local copy; the stored array itself is
         * never replaced.
         */
        private var alphabet: CharArray? = charArrayOf()
        private var useCharInput = true
        /**
         * Converted to the per-character subtraction amount by reflective helper -648424628.
         */
        private var alphabetKey = -5208832
        private var useByteInput = true

        // Builds a string from the alphabet, read backwards through one of the given index arrays.
        private fun decode(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
            val unusedRemainder = 2 % 2
            val state = DecodeIndex()
            // The remapping repeats on every call and its result is not kept, so each call pays
            // one reflective invoke per table entry.
            var table = alphabet
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (position in 0 until length) {
                    val step = decodeStep + 5
                    decodeSeed = step % 128
                    val parity = step % 2
                    val current = table[position]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(current.code)
                        var method = ReflectionCache.methods.get(398342046)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            method = (ReflectionCache.loadClass(
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 9,
                                73 - ExpandableListView.getPackedPositionChild(0L),
                                (31282 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(398342046, method)
                        }
                        // The helper's result is cast to Char and becomes the table entry at the
                        // same position.
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = charValue
                }
                table = mapped
            }
            // The int from this helper is subtracted from every looked-up table char code.
            val key = alphabetKey
            val intValue: Int
            try {
                val args = arrayOf<Any?>(key)
                var method = ReflectionCache.methods.get(-648424628)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        4 - Color.blue(0),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1435,
                        TextUtils.indexOf("", "", 0).toChar()
                    ) as Class<*>
                    val seed: Byte = 0
                    val next: Byte = seed
                    val names = arrayOfNulls<Any>(1)
                    decodeName(seed, next.toInt(), next.toShort(), names)
                    method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-648424628, method)
                }
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte input wins when both flags are set; each branch stores its string in out[0] and
            // returns.
            if (useByteInput) {
                val step = decodeStep + 91
                decodeSeed = step % 128
                val result: CharArray
                // Both parity cases size result to the input length; they differ only in the
                // starting index.
                if (step % 2 != 0) {
                    state.length = bytes!!.size
                    result = CharArray(state.length)
                    state.index = 1
                } else {
                    state.length = bytes!!.size
                    result = CharArray(state.length)
                    state.index = 0
                }
                while (state.index < state.length) {
                    // Reads input back to front: for length 3, result[0] comes from bytes[2]; with
                    // offset 127 a byte of -127 selects table index 0.
                    result[state.index] =
                        (table!![bytes!![state.length - 1 - state.index] + offset].code - intValue).toChar()
                    try {
                        // The loop body never increments index itself; helper -1829869348, called
                        // with the state object twice, is what moves it forward.
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                3 - ImageFormat.getBitsPerPixel(0),
                                View.resolveSizeAndState(0, 0, 0) + 1489,
                                Color.green(0).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val next = (seed + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(seed, next.toInt(), (next - 1).toByte().toShort(), names)
                            method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (useCharInput) {
                val step = decodeSeed + 115
                decodeStep = step % 128
                val parity = step % 2
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] =
                        (table!![chars!![state.length - 1 - state.index].code - offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = ReflectionCache.loadClass(
                                4 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1489,
                                ExpandableListView.getPackedPositionGroup(0L).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val next = (seed + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(seed, next.toInt(), (next - 1).toByte().toShort(), names)
                            method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // The int branch advances the index directly and makes no reflective call.
            state.length = ints!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - intValue).toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Produces a reflective method name from the embedded name bytes.
        private fun decodeName(seed: Byte, shift: Int, size: Short, out: Array<Any?>) {
            // First byte is 101 - shift * 2; each later byte subtracts the next NAME_BYTES entry,
            // read from index 4 - seed * 2 onward.
            var value = 101 - shift * 2
            var source = 4 - seed * 2
            val data: ByteArray? = NAME_BYTES
            val last = size * 2
            // Buffer length is size * 2 + 1, so the size 0 passed by every caller gives a one-byte
            // name.
            val buffer = ByteArray(last + 1)
            var position: Int
            if (data == null) {
                var nextSource = source
                nextSource++
                position = 0
                value = -source + last
                source = nextSource
            } else {
                position = 0
            }
            while (true) {
                buffer[position] = value.toByte()
                val next = position + 1
                // Stops once the byte at index last is written, so exactly last + 1 bytes are
                // produced and data is never read when size is 0.
                if (position == last) {
                    // hibyte 0 makes every byte an unsigned char in 0..255.
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                val delta = data!![source]
                source++
                position = next
                value = -delta + value
            }
        }
    }
}
