/*
 * Writes a sensitive log entry: invoking it decodes a message string and logs it through
 * logSensitive together with the EMV result data. The companion's decoder works per character. A
 * static helper found by reflection turns each char plus the shared DecodeState into a long, the
 * long is XORed with a mask, and a second helper advances the state. A second pass then narrows
 * each long to a char. Resolved Method objects are cached in ReflectiveLoader.cache by integer
 * key, and the op and slot counters live in the companion, shared by every instance.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoEmvResultData
import java.lang.reflect.Method
import support.DecodeState
import kotlin.Unit
import support.LambdaBase as FunctionBase
import support.ReflectiveLoader

internal class MagicPosPerfMetricLog(private val emvResultData: GardazoEmvResultData) :
    FunctionBase(1),
    Function1<LogElement, Any> {

    /**
     * Derives opIndexA from opIndexB before and after logging; with opIndexB at 1 the first step
     * is 76, so opIndexA becomes 76.
     */
    override fun invoke(element: LogElement): Any {
        val unused = 2 % 2
        val step = opIndexB + 75
        opIndexA = step % 128
        val parity = step % 2
        logDecoded(element)
        val result = Unit
        val nextStep = opIndexB + 31
        opIndexA = nextStep % 128
        val nextParity = nextStep % 2
        return result
    }

    /**
     * Both parity branches use the same key and input, so the logged text does not depend on the
     * counter.
     */
    private fun logDecoded(element: LogElement) {
        val unused = 2 % 2
        val step = opIndexA + 39
        opIndexB = step % 128
        val parity = step % 2
        val decoded = if (parity == 0) {
            // getPackedPositionGroup(0L) is 0, so the key is 49057.
            val key = 49057 - ExpandableListView.getPackedPositionGroup(0L)
            val encoded = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decryptChars(key, encoded, result)
            result[0]
        } else {
            val key = 49057 - ExpandableListView.getPackedPositionGroup(0L)
            val encoded = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decryptChars(key, encoded, result)
            result[0]
        }
        // The text is interned, then passed to logSensitive along with emvResultData.
        element.logSensitive((decoded as String).intern(), emvResultData)
    }

    private companion object {

        private val stringBytes =
            byteArrayOf()
        private val stringSeed =
            216
        private var slotA = 0
        private var slotB = 1
        private var opIndexA = 0
        private var opIndexB = 1
        /**
         * Used only after an XOR with a fixed long; that result is the mask applied to every
         * helper output.
         */
        private var xorKey = -5157604750541228270L

        // Decodes an encoded string; the per-character helpers are resolved reflectively and cached by key.
        private fun decryptChars(
            key: Int,
            data: CharArray,
            out: Array<Any?>,
        ) {
            val unused = 2 % 2
            // DecodeState carries the key and read position; helpers get the same state object in
            // two argument slots.
            val state = DecodeState()
            state.key = key
            val length = data.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < data.size) {
                val step = slotB + 81
                slotA = step % 128
                val parity = step % 2
                // position is taken before any helper runs, so the value lands at the index it was
                // read from even though the advance helper changes state.index.
                val position = state.index
                val current = data[state.index]
                val value = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = current.code
                    var method = ReflectiveLoader.cache.get(-524510709)
                    if (method == null) {
                        val owner = ReflectiveLoader.loadClass(
                            View.resolveSize(0, 0) + 4,
                            TextUtils.lastIndexOf("", '0', 0) + 1440,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, second.toShort(), (second + 1).toShort(), name)
                        method = owner.getMethod(name[0] as String, Int::class.java, Any::class.java, Any::class.java)
                        ReflectiveLoader.cache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Double XOR: the helper's long is masked by xorKey combined with a constant
                // before being stored.
                values[position] = value xor (xorKey xor 0x59298fe33e296edfL)
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Both passes share the advance helper under key -1484494165, so once the
                    // first pass resolves it the second pass only hits the cache.
                    var method = ReflectiveLoader.cache.get(-1484494165)
                    if (method == null) {
                        val childOffset = ExpandableListView.getPackedPositionChild(0L) + 5
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectiveLoader.loadClass(
                            childOffset,
                            1601 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, second.toShort(), second.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectiveLoader.cache.put(-1484494165, method)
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
            // Second pass restarts at index 0 and keeps only the low 16 bits of each stored long
            // as a char.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < data.size) {
                val step = slotB + 67
                slotA = step % 128
                val parity = step % 2
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectiveLoader.cache.get(-1484494165)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectiveLoader.loadClass(
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 4,
                            TextUtils.indexOf("", "", 0, 0) + 1600,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, second.toShort(), second.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectiveLoader.cache.put(-1484494165, method)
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
            // The whole char array becomes the string, so its length always equals data.size.
            out[0] = String(chars)
        }

        // Builds a helper method name from the byte table.
        private fun decodeName(
            count: Byte,
            offset: Short,
            base: Short,
            out: Array<Any?>,
        ) {
            // Parameters here run count, offset, base, unlike the other decodeName; the first byte
            // is 102 - base * 2 and later bytes add table bytes, but every caller passes count 0,
            // so only one byte is written.
            val last = count * 4
            var value = 102 - base * 2
            val source = stringBytes
            var index = 4 - offset * 4
            val bytes = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value = last + index
                index++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val next = source[index]
                index++
                value += next
            }
        }
    }
}
