/*
 * Turns a StaffFields value into a map of string form fields: names, last names, comma-joined
 * subsidiary ids, a role id and an enable flag. Most keys, and the flag value for the unchecked
 * case, are built at runtime by decode. decode shifts each char by an offset and passes it, with
 * decodeKey, through a reflected method. A second reflected method advances a shared DecodeState,
 * and the result can then be rotated and reversed. Reflected methods are cached in
 * ReflectionCache.methods under fixed integer keys, so lookup and decodeName run only on a cache
 * miss.
 */
package com.telvavel.ixvaza.serializers.dataserializers

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecodeState
import support.ReflectionCache
import support.StaffFields
import java.lang.reflect.Method

/**
 * Each nullable field of key that is null is left out of the map; only the enable entry is written
 * on every call.
 */
class StaffFieldsUpdateSerializer(private val key: StaffFields): DataSerializer {

    private companion object {

        /**
         * Seed passed as the second int argument to the per-char reflected method; the companion
         * init assigns it before any decode runs.
         */
        private var decodeKey: Int = 0

        private val nameBytes: ByteArray = byteArrayOf()

        private const val NAME_SEED: Int = 77

        private var decodeParity: Int = 0

        private var decodeStep: Int = 1

        private var serializeParity: Int = 0

        private var serializeStep: Int = 1

        init {
            initDecodeKey()
            val step = serializeStep + 115
            serializeParity = step % 128
            // With serializeStep at 1, step is 116, which is even, so the throw is not reached
            // during class initialisation.
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initDecodeKey() {
            decodeKey = 1640644278
        }

        // Decodes an obfuscated string into out[0].
        private fun decode(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray, out: Array<Any?>) {
            // The DecodeState is shared with the second reflected method, which reads and updates
            // it as the loops run.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself; the loop relies on the reflected
            // call at the end of each pass to step the state.
            while (state.index < length) {
                val step = decodeStep + 57
                decodeParity = step % 128
                state.current = chars[state.index]
                // The offset is added to each char code before the reflected transform sees it.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = result[position]
                val seed = decodeKey
                try {
                    // On a cache miss the class is loaded from computed arguments and the method
                    // name comes from decodeName(0, 0, 0). The Method is then stored, so later
                    // chars and later calls skip reflection.
                    var method: Any? = ReflectionCache.methods[-697320721]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 5,
                                302 - MotionEvent.axisFromString(""),
                                (AndroidCharacter.getMirror('0').code - 48).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methods[-697320721] = method
                    }
                    // Static invoke with the shifted char code and decodeKey; the return value is
                    // cast to Char and replaces the shifted char.
                    result[position] = (method as Method).invoke(null, c.code, seed) as Char
                } catch (e: Throwable) {
                    // Rethrows the underlying cause so callers see the target's exception rather
                    // than the reflection wrapper.
                    throw e.cause ?: e
                }
                try {
                    var method: Any? = ReflectionCache.methods[-1901586004]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(39 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 407,
                                (Process.getGidForName("") + 1).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1901586004] = method
                    }
                    // the reflected method steps the decode state
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, which must not exceed length. For example, "abcde" with
            // rotation 2 copies "cde" to the front and "ab" to the end, giving "cdeab".
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal reads result from the end into a fresh array. As in the first loop,
            // state.index advances only through the reflected state-stepping call.
            if (reverse) {
                val step = decodeStep + 47
                decodeParity = step % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        // Uses the same cache key as the forward loop, so this lookup normally
                        // hits the Method stored there.
                        var method: Any? = ReflectionCache.methods[-1901586004]
                        if (method == null) {
                            val classIndex = 39 - TextUtils.indexOf("", "")
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val type = ReflectionCache.loadClass(classIndex,
                                    408 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                    ExpandableListView.getPackedPositionGroup(0L).toChar()) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1901586004] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            out[0] = String(result)
        }

        // Builds a reflected method name into out[0].
        private fun decodeName(first: Short, second: Short, count: Int, out: Array<Any?>) {
            // Every call in this class passes count 0, so length is 1. In that case the loop
            // writes one byte from second + 72, adjusted only when source is null, and returns
            // before indexing nameBytes.
            val length = count * 4 + 1
            var value = second + 72
            var index = 3 - first * 2
            val source: ByteArray? = nameBytes
            val bytes = ByteArray(length)
            var position = 0
            if (source == null) {
                value = -index + value
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                val b = source!![index]
                position = next
                // Each further byte is the previous value minus the next source byte.
                value = -b + value
            }
        }
    }

    override fun serialize(): HashMap<String, String> {
        val data = HashMap<String, String>()
        key.names?.let {
            val maxVolume = AudioTrack.getMaxVolume()
            val name = arrayOfNulls<Any>(1)
            // The length, offset and rotation arguments are computed from platform calls; the
            // decoded key is interned before use.
            decode(KeyEvent.keyCodeFromString("") + 9,
                    (ViewConfiguration.getScrollBarSize() shr 8) + 206,
                    false,
                    5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    charArrayOf(),
                    name)
            data[(name[0] as String).intern()] = it
        }
        key.lastNames?.let {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val name = arrayOfNulls<Any>(1)
            decode(8 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 203,
                    true,
                    7 - TextUtils.indexOf("", '0', 0),
                    charArrayOf(),
                    name)
            data[(name[0] as String).intern()] = it
        }
        key.subsidiaries?.let {
            // Each subsidiary contributes its id; an empty list yields an empty joined string.
            val values = it.map { item -> item.id }
            val name = arrayOfNulls<Any>(1)
            decode((ViewConfiguration.getWindowTouchSlop() shr 8) + 12,
                    207 - TextUtils.indexOf("", ""),
                    false,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10,
                    charArrayOf(),
                    name)
            data[(name[0] as String).intern()] = values.joinToString(",")
        }
        key.role?.let {
            val step = serializeStep + 55
            serializeParity = step % 128
            // Unlike the other entries, this key is a literal and the value is the role id as
            // decimal text.
            data["roleId"] = it.id.toString()
        }
        val enabled: String
        // A checked option gives "1"; otherwise the value comes from decode with a one-char input.
        if (key.optionChecked) {
            val step = serializeStep + 41
            serializeParity = step % 128
            enabled = "1"
        } else {
            val name = arrayOfNulls<Any>(1)
            decode(((Process.getThreadPriority(0) + 20) shr 6) + 1,
                    150 - TextUtils.indexOf("", "", 0, 0),
                    false,
                    1 - ((Process.getThreadPriority(0) + 20) shr 6),
                    charArrayOf('\u0000'),
                    name)
            enabled = (name[0] as String).intern()
        }
        data["enable"] = enabled
        return data
    }
}
