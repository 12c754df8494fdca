/*
 * Turns a LogElement callback into a single log call whose message text is built at run time.
 * invoke calls logWithTags, which derives decode's arguments from framework calls and passes the
 * resulting string with the stored tags to LogElement.log. decode shifts each character and then
 * calls two static methods looked up by reflection. It can also rotate and reverse the result.
 * Those Method objects are cached by integer key in ReflectionRegistry.methodCache, so the lookup
 * runs only while the cache lacks that key. Counters in the companion object are shared by every
 * instance.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import support.DecodeState
import support.LambdaBase as FunctionBase
import kotlin.Unit
import support.ReflectionRegistry

/**
 * Each instance keeps its own tags, but the counters and the method cache are shared by every
 * instance.
 */
internal class GardazoTagsLogger(private val tags: List<String>) : FunctionBase(1), Function1<LogElement, Unit> {

    override fun invoke(p: LogElement): Unit {
        // Each counter update reads the other counter and wraps modulo 128, so both counters stay
        // within 0..127.
        invokeTock = (invokeTick + 53) % 128
        logWithTags(p)
        invokeTick = (invokeTock + 13) % 128
        return Unit
    }

    private fun logWithTags(element: LogElement) {
        invokeTock = (invokeTick + 89) % 128
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // The nested conditional maps a value to its sign. A negative packed position gives 3 -
        // (-1) = 4, zero gives 3, and a positive one gives 2.
        val length = 3 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val offset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 120
        val maxVolume = AudioTrack.getMaxVolume()
        val rotation = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3
        val chars = charArrayOf()
        // intern() returns the pooled String instance, so equal messages share one object; reverse
        // is false here, so decode applies only the shift, transform and rotation steps.
        element.log(decode(length, offset, false, rotation, chars).intern(), tags)
        invokeTick = (invokeTock + 25) % 128
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 95
        private const val CHAR_KEY = 1640644313

        // Call counters, kept modulo 128.
        private var decodeTick = 0
        private var decodeTock = 1
        private var invokeTick = 0
        private var invokeTock = 1

        /** Builds a string from [chars]: each char is shifted and transformed, then rotated and optionally reversed. */
        private fun decode(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray): String {
            // The same state object is passed as both arguments of the second reflected call, and
            // nothing else in this loop advances state.index, so whether the loop ends depends on
            // that call.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                decodeTock = (decodeTick + 79) % 128
                state.current = chars[state.index]
                // The first step adds offset to the char code, so with an offset of 3 an 'a' (97)
                // becomes 'd' (100).
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val shifted = result[position]
                val transformed = try {
                    // The Method is resolved only while the cache has no entry for this key; after
                    // it is put, later characters and calls reuse it.
                    var method: Any? = ReflectionRegistry.methodCache.get(-697320721)
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            4 - TextUtils.getOffsetAfter("", 0),
                            TextUtils.getTrimmedLength("") + 303,
                            Color.alpha(0).toChar()
                        ) as Class<*>
                        // The method is static, since it is invoked with a null receiver, and
                        // takes two primitive ints: the shifted char code and CHAR_KEY.
                        method = type.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache.put(-697320721, method)
                    }
                    (method as Method).invoke(null, shifted.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so rethrowing the cause surfaces the target's own exception; failures with
                    // no cause are rethrown unchanged.
                    throw e.cause ?: e
                }
                result[position] = transformed
                try {
                    // This key is shared with the reverse loop, so whichever loop loads the method
                    // first fills the cache for the other.
                    var method: Any? = ReflectionRegistry.methodCache.get(-1901586004)
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            Color.alpha(0) + 39,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 408,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (rotation > 0) {
                decodeTock = (decodeTick + 1) % 128
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // This is a left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab",
                // because copy[0..1] moves to the end and copy[2..4] to the front.
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                decodeTock = (decodeTick + 97) % 128
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Mirrors the array, so "abc" becomes "cba".
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method: Any? = ReflectionRegistry.methodCache.get(-1901586004)
                        if (method == null) {
                            val first = 39 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val second = View.combineMeasuredStates(0, 0) + 407
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionRegistry.loadClass(
                                first,
                                second,
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decodeTick = (decodeTock + 121) % 128
                result = reversed
            }
            return String(result)
        }

        /** Builds a reflective method name from [NAME_BYTES]. */
        private fun decodeName(start: Int, lengthSeed: Byte, base: Byte): String {
            val bytes: ByteArray? = NAME_BYTES
            // The start position is 4 - start * 3, and the output length is lengthSeed * 2 + 1, so
            // a lengthSeed of 0 yields one byte and returns before NAME_BYTES is read.
            var position = 4 - start * 3
            var value = base + 72
            val length = lengthSeed * 2 + 1
            val result = ByteArray(length)
            var count: Int
            if (bytes == null) {
                count = 0
                value = position + value
                position++
            } else {
                count = 0
            }
            while (true) {
                result[count] = value.toByte()
                if (++count == length) {
                    // The hibyte constructor builds each char from a zero high byte and the byte's
                    // low eight bits, so every byte maps to a char in U+0000..U+00FF.
                    return java.lang.String(result, 0).toString()
                }
                // Each later byte is the previous value plus the next NAME_BYTES entry; with
                // length 3 the output is value, value + bytes[p], value + bytes[p] + bytes[p + 1].
                value += bytes!![position]
                position++
            }
        }
    }
}
