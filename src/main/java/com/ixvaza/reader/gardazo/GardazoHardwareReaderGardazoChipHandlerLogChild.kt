/*
 * Writes one run-time built string to a LogElement and then attaches
 * GardazoHardwareReaderGardazoChipHandlerLogLowerChild under it. invoke calls logDecoded, and
 * logDecoded calls decodeChars. decodeChars maps perfMetricChars through static methods that
 * ClassResolver resolves once and keeps in ClassResolver.methodCache. The names of those methods
 * come from decodeKeyString. The counter and slot fields are state shared by all calls, and every
 * step rewrites them as a sum modulo 128.
 */
package com.ixvaza.reader.gardazo

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as BaseLambda
import support.ClassResolver
import support.DecodeState

internal object GardazoHardwareReaderGardazoChipHandlerLogChild : BaseLambda(1),
    Function1<LogElement, Unit> {

    /**
     * Source characters for decodeChars. initPerfMetricChars sets this in the init block before
     * any call can read it.
     */
    private var perfMetricChars = charArrayOf()
    /**
     * slotA and slotB start non-negative and are only ever set to (other + constant) % 128, so
     * both stay within 0..127.
     */
    private var slotA = 0
    private val encodedBytes = byteArrayOf()
    /**
     * Only the low two bits of this value are used, at the first method lookup. 125 and 3 gives 1,
     * so that lookup passes key 1 and subKey 0.
     */
    private val encodedLength = 125
    private var slotB = 1
    private var counterA = 0
    private var counterB = 1

    /**
     * With counterB at 1, step is 68, so counterA becomes 68. Because 68 is even, the exception
     * branch is not taken.
     */
    init {
        initPerfMetricChars()
        val step = counterB + 67
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Builds a string from a slice of perfMetricChars, mapping each char through reflectively resolved methods
    private fun decodeChars(ints: IntArray, reverse: Boolean, flags: ByteArray?, result: Array<Any?>) {
        // state.index is the loop index for both the flag pass and the reverse pass. The same
        // state object is also passed to the reflective call after each flagged character.
        val state = DecodeState()
        // ints holds four values in this order: offset, length, shift and rotation amount. Offset
        // and length choose the slice that is copied after translation.
        val offset = ints[0]
        val length = ints[1]
        val shift = ints[2]
        val flipIdx = ints[3]
        var current = perfMetricChars
        val translated = CharArray(current.size)
        // First pass: every char of perfMetricChars goes through a static one-int method, and the
        // result is cast back to Char.
        for (i in current.indices) {
            val step = slotA + 35
            slotB = step % 128
            val value = current[i]
            translated[i] = try {
                val args = arrayOf<Any?>(value.code)
                var method = ClassResolver.methodCache.get(-647888390)
                // The lookup and getMethod run only on a cache miss. Later chars and later calls
                // reuse the cached Method.
                if (method == null) {
                    val clazz = ClassResolver.resolveClass(
                        TextUtils.getOffsetBefore("", 0) + 4, TextUtils.indexOf("", "", 0) + 1435,
                        TextUtils.indexOf("", "", 0).toChar()
                    ) as Class<*>
                    val key = (encodedLength and 3).toByte()
                    val subKey = (key - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeKeyString(key.toInt(), subKey, subKey.toInt(), name)
                    method = clazz.getMethod(name[0] as String, Integer.TYPE)
                    ClassResolver.methodCache.put(-647888390, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (throwable: Throwable) {
                // Rethrows the cause of the reflective wrapper, so callers see the target method's
                // own exception instead of the wrapper.
                throw throwable.cause ?: throwable
            }
        }
        current = translated
        var keyChars = CharArray(length)
        // offset + length must not exceed the translated array, or arraycopy throws.
        System.arraycopy(current, offset, keyChars, 0, length)
        // When flags is present, each char goes through one of two two-int methods. A flag byte of
        // 1 selects one method and any other byte selects the other. The previous output char is
        // the second argument, so flags needs at least length entries.
        if (flags != null) {
            val modified = CharArray(length)
            state.index = 0
            // The first char of the slice is paired with the zero char, because no output exists
            // before it.
            var lastChar = '\u0000'
            while (state.index < length) {
                if (flags[state.index] == 1.toByte()) {
                    val index = state.index
                    val currentChar = keyChars[state.index]
                    val decodedChar = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = lastChar.code
                        args[0] = currentChar.code
                        var method = ClassResolver.methodCache.get(-2099486902)
                        if (method == null) {
                            val first = View.combineMeasuredStates(0, 0) + 24
                            val second = android.os.Process.getGidForName("") + 1336
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val clazz = ClassResolver.resolveClass(
                                first, second,
                                (1 - elapsedRealtimeNanos.compareTo(0L)).toChar()
                            ) as Class<*>
                            val key = 0.toByte()
                            val subKey = key
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyString(key.toInt(), subKey, subKey.toInt(), name)
                            method = clazz.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                            ClassResolver.methodCache.put(-2099486902, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    modified[index] = decodedChar
                } else {
                    val index = state.index
                    val currentChar = keyChars[state.index]
                    val decodedChar = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = lastChar.code
                        args[0] = currentChar.code
                        var method = ClassResolver.methodCache.get(-195520454)
                        if (method == null) {
                            val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 4
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val clazz = ClassResolver.resolveClass(
                                first,
                                packedPositionForGroup.compareTo(0L) + 1473,
                                (elapsedRealtime.compareTo(0L) - 1).toChar()
                            ) as Class<*>
                            val key = 3.toByte()
                            val subKey = (key - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyString(key.toInt(), subKey, subKey.toInt(), name)
                            method = clazz.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                            ClassResolver.methodCache.put(-195520454, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    modified[index] = decodedChar
                }
                // Chains each output char into the call for the next position.
                lastChar = modified[state.index]
                // Nothing else in this loop increments state.index, so the loop advances only
                // through this call, which receives state as both arguments.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ClassResolver.methodCache.get(470937585)
                    if (method == null) {
                        val clazz = ClassResolver.resolveClass(
                            4 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            View.resolveSizeAndState(0, 0, 0) + 1489,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>
                        val key = 2.toByte()
                        val subKey = (key - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyString(key.toInt(), subKey, subKey.toInt(), name)
                        method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(470937585, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                val step = slotA + 95
                slotB = step % 128
            }
            keyChars = modified
        }
        // Rotates left by flipIdx. With length 5 and flipIdx 2, abcde is copied to tmp, ab moves
        // to positions 3..4 and cde to 0..2, which gives cdeab.
        if (flipIdx > 0) {
            val tmp = CharArray(length)
            System.arraycopy(keyChars, 0, tmp, 0, length)
            val split = length - flipIdx
            System.arraycopy(tmp, 0, keyChars, split, flipIdx)
            System.arraycopy(tmp, flipIdx, keyChars, 0, split)
        }
        // Reverses the chars, so with length 3, abc becomes cba. When step is odd, the loop starts
        // at 1 and reversed[0] keeps the zero char.
        if (reverse) {
            val step = slotB + 109
            slotA = step % 128
            val reversed: CharArray
            val start: Int
            if (step % 2 != 0) {
                reversed = CharArray(length)
                start = 1
            } else {
                reversed = CharArray(length)
                start = 0
            }
            state.index = start
            while (state.index < length) {
                reversed[state.index] = keyChars[length - state.index - 1]
                state.index++
                val loopStep = slotB + 27
                slotA = loopStep % 128
            }
            keyChars = reversed
        }
        // Subtracts shift from every char code, so shift 1 turns b into a. The loop writes through
        // state.index, so the state object ends at length.
        if (shift > 0) {
            val step = slotB + 91
            slotA = step % 128
            var j = 0
            while (true) {
                state.index = j
                if (state.index >= length) {
                    break
                }
                keyChars[state.index] = keyChars[state.index] - shift
                j = state.index + 1
            }
        }
        // The result is returned through the array slot instead of a return value.
        result[0] = String(keyChars)
    }

    /**
     * parity is computed before logDecoded runs but tested after it, so the log entry and lower
     * child are written even when the exception follows. With counterA at 68 after init, step is
     * 135, which is odd, so the first call does not throw.
     */
    override fun invoke(p1: LogElement) {
        val step = counterA + 67
        counterB = step % 128
        val parity = step % 2
        logDecoded(p1)
        if (parity == 0) {
            throw NullPointerException()
        }
        val next = counterA + 55
        counterB = next % 128
    }

    // Derives a method name from encodedBytes
    private fun decodeKeyString(seed: Int, sizeKey: Byte, offsetKey: Int, result: Array<Any?>) {
        // Produces size bytes. The first byte is seed + 118, and each later byte subtracts the
        // next source byte from the running value. size is 1 - 4 * sizeKey, so the subKey 0 that
        // every caller here passes gives one byte and reads no source byte.
        var value = seed + 118
        val source = encodedBytes
        val size = 1 - sizeKey * 4
        // The source start is 3 - 3 * offsetKey. sourceIndex is incremented before each read, so
        // the first byte read is at start + 1.
        var sourceIndex = 3 - offsetKey * 3
        val decoded = ByteArray(size)
        var decodedIdx = 0
        while (true) {
            decoded[decodedIdx] = value.toByte()
            decodedIdx++
            sourceIndex++
            if (decodedIdx == size) {
                // The String(bytes, hibyte) constructor makes one char per byte, with the high
                // byte set to 0.
                result[0] = java.lang.String(decoded, 0) as String
                return
            }
            value += -source[sourceIndex]
        }
    }

    private fun initPerfMetricChars() {
        // Resets the source to an empty array; decodeChars reads whatever this leaves.
        perfMetricChars = charArrayOf()
    }

    /**
     * Passes empty ints and flags, not reverse, and an output slot to decodeChars. It then logs
     * the interned string before attaching the lower child, so the log entry comes first.
     */
    private fun logDecoded(logElement: LogElement) {
        val step = counterB + 49
        counterA = step % 128
        val result = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), false, byteArrayOf(), result)
        // intern makes repeated calls share a single String instance for equal text.
        logElement.log((result[0] as String).intern())
        logElement.withLowerChild(GardazoHardwareReaderGardazoChipHandlerLogLowerChild)
        val next = counterA + 47
        counterB = next % 128
    }
}
