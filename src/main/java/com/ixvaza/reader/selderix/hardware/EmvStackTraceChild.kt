/*
 * Writes three computed strings to a LogElement. invoke runs logEntries, which works out a length,
 * an offset, a reverse flag and a rotation for each string from Android platform calls and passes
 * them to decode. decode shifts each source character by the offset, mixes it with cacheKey
 * through a static method found by reflection and cached in ClassResolver.methodCache, then
 * rotates and optionally reverses the characters. decodeName builds the reflected method names
 * from encodedData. The counters flowState, guardState, scratchIndex and scratchState are shared
 * fields that every call rewrites.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.ClassResolver
import support.DecodeState
import java.lang.reflect.Method

/**
 * This is a Function1 so that EmvStackTraceLogger can pass it to LogElement.withChild.
 */
internal object EmvStackTraceChild : Function1<LogElement, Unit> {

    /**
     * decodeName reads from these bytes, subtracting each byte it reads from a running value.
     */
    private val encodedData: ByteArray = byteArrayOf()

    private val encodedLength: Int = 78
    /**
     * The four counters are each set to another counter plus a constant, taken modulo 128, so they
     * stay within 0..127.
     */
    private var scratchIndex: Int = 0
    private var scratchState: Int = 1
    private var flowState: Int = 0
    private var guardState: Int = 1
    /**
     * decode passes this as the second Int argument to the per-character mixing method. It must be
     * set before the first decode call.
     */
    private var cacheKey: Int = 0

    /**
     * initCacheKey runs first so that cacheKey is ready before any logging happens.
     */
    init {
        initCacheKey()
        // Traced from the start: flowState 0 + 67 = 67, so guardState becomes 67. That is odd, so
        // the branch is not taken.
        val next = flowState + 67
        guardState = next % 128
        if (next % 2 == 0) {
            val trap = 75 / 0
        }
    }

    private fun initCacheKey() {
        cacheKey = 1640644330
    }

    override fun invoke(childLog: LogElement) {
        val zero = 2 % 2
        // Trace: with guardState 67, entry is 190, so flowState becomes 62.
        val entry = guardState + 123
        flowState = entry % 128
        val entryParity = entry % 2
        logEntries(childLog)
        val exit = guardState + 27
        flowState = exit % 128
        val exitParity = exit % 2
    }

    private fun logEntries(childLog: LogElement) {
        val zero = 2 % 2
        val start = guardState + 31
        flowState = start % 128
        val startParity = start % 2

        val firstLength = ImageFormat.getBitsPerPixel(0) + 38
        val maxVolume = AudioTrack.getMaxVolume()
        // This is 152 plus the sign of the max volume, so it is 153 when getMaxVolume is positive.
        val firstOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 152
        // TextUtils.lastIndexOf on an empty string gives -1, so the rotation is 19.
        val firstRotation = 18 - TextUtils.lastIndexOf("", '0')
        childLog.log(decode(firstLength, firstOffset, false, firstRotation, charArrayOf()).intern())

        // The right shift by 16 adds nothing for any timeout below 65536 ms, so secondLength is 8
        // in that case.
        val secondLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val secondOffset = 159 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        // Color.argb with all zeros is 0, so this rotation is 7.
        val secondRotation = Color.argb(0, 0, 0, 0) + 7
        childLog.log(decode(secondLength, secondOffset, false, secondRotation, charArrayOf()).intern())

        // Packed position 0L has type 0, so the length is 25. resolveSize(0, 0) and
        // getAbsoluteGravity(0, 0) give the offset 154 and the rotation 23.
        val thirdLength = 25 - ExpandableListView.getPackedPositionType(0L)
        val thirdOffset = View.resolveSize(0, 0) + 154
        val thirdRotation = 23 - Gravity.getAbsoluteGravity(0, 0)
        // Only this third string asks decode for reversal.
        childLog.log(decode(thirdLength, thirdOffset, true, thirdRotation, charArrayOf()).intern())

        val end = flowState + 69
        guardState = end % 128
        if (end % 2 == 0) {
            val trap = 7 / 0
        }
    }

    // Decodes an obfuscated string: each char is shifted, mixed through a reflectively
    // resolved method, then optionally rotated and reversed.
    private fun decode(length: Int, offset: Int, reversed: Boolean, rotateOffset: Int, chars: CharArray): String {
        val zero = 2 % 2
        // The same DecodeState instance is passed twice to the second reflected method. Both while
        // loops rely on that call to move state.index forward, because nothing else here changes
        // it.
        val state = DecodeState()
        var result = CharArray(length)
        state.index = 0
        while (state.index < length) {
            state.current = chars[state.index]
            // Shift step, for example: offset 153 plus source code 10 gives char code 163, which
            // is then mixed.
            result[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val value = result[position]
            val key = cacheKey
            val mixed: Char = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = value.code
                // The Method is cached under a fixed key, so the class is loaded and getMethod is
                // called only on the first character. Later characters reuse the cached Method.
                var method: Any? = ClassResolver.methodCache[-697320721]
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val resolved = ClassResolver.loadClass(
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3,
                        Color.red(0) + 303,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    ) as Class<*>
                    val seed: Byte = 0
                    val count: Byte = seed
                    method = resolved.getMethod(
                        decodeName(seed.toShort(), count, count.toShort()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ClassResolver.methodCache.put(-697320721, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps the reflection wrapper, so callers see the
                // exception the invoked method threw.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            result[position] = mixed
            try {
                val args = arrayOf<Any?>(state, state)
                // This key differs from the mixing method's key. The reverse loop below reuses the
                // same entry.
                var method: Any? = ClassResolver.methodCache[-1901586004]
                if (method == null) {
                    val resolved = ClassResolver.loadClass(
                        38 - TextUtils.indexOf("", '0'),
                        (ViewConfiguration.getTouchSlop() shr 8) + 407,
                        (-1 - TextUtils.indexOf("", '0')).toChar()
                    ) as Class<*>
                    val seed: Byte = 0
                    val count: Byte = seed
                    method = resolved.getMethod(
                        decodeName(seed.toShort(), count, (count + 1).toByte().toShort()),
                        Any::class.java,
                        Any::class.java
                    )
                    ClassResolver.methodCache.put(-1901586004, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val next = scratchState + 99
            scratchIndex = next % 128
            val parity = next % 2
        }

        // This is a left rotation. With length 8 and rotation 3, characters 3..7 move to 0..4 and
        // characters 0..2 move to 5..7. rotateOffset must not exceed length, or arraycopy gets a
        // negative count.
        if (rotateOffset > 0) {
            val next = scratchIndex + 23
            scratchState = next % 128
            val parity = next % 2
            state.rotation = rotateOffset
            val temp1 = CharArray(length)
            System.arraycopy(result, 0, temp1, 0, length)
            System.arraycopy(temp1, 0, result, length - state.rotation, state.rotation)
            System.arraycopy(temp1, state.rotation, result, 0, length - state.rotation)
        }

        if (reversed) {
            val next = scratchState + 69
            scratchIndex = next % 128
            val temp1: CharArray
            // The counter's parity picks the starting index: 1 when it is odd, 0 when it is even.
            if (next % 2 != 0) {
                temp1 = CharArray(length)
                state.index = 1
            } else {
                temp1 = CharArray(length)
                state.index = 0
            }
            while (state.index < length) {
                // Copies backwards: position i receives result[length - 1 - i].
                temp1[state.index] = result[length - state.index - 1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ClassResolver.methodCache[-1901586004]
                    if (method == null) {
                        val first = 39 - ExpandableListView.getPackedPositionType(0L)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val resolved = ClassResolver.loadClass(
                            first,
                            407 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val count: Byte = seed
                        method = resolved.getMethod(
                            decodeName(seed.toShort(), count, (count + 1).toByte().toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        ClassResolver.methodCache.put(-1901586004, method)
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
            // The reversed copy replaces result, so the returned String reflects both rotation and
            // reversal.
            result = temp1
        }

        return String(result)
    }

    // Builds the name of a reflectively resolved method from encodedData.
    private fun decodeName(seed: Short, count: Byte, base: Short): String {
        // The output holds 1 - 4 * count bytes. Every caller passes count 0, so exactly one byte
        // is produced.
        val size = 1 - count * 4
        // The running value starts at base + 72. Callers pass base 0 for the mixing method and 1
        // for the state method.
        var value = base + 72
        val bytes = encodedData
        // Reading in encodedData starts at index 4 - 2 * seed.
        var position = 4 - seed * 2
        val out = ByteArray(size)
        var written: Int
        if (bytes == null) {
            var nextPosition = position
            nextPosition++
            written = 0
            value = -position + value
            position = nextPosition
        } else {
            written = 0
        }
        while (true) {
            val next = written + 1
            // Stores the low byte of the running value. With size 1, the method returns right
            // after this first store and never reads encodedData.
            out[written] = value.toByte()
            if (next == size) {
                // The String(byte[], hibyte) constructor turns each byte into a char whose high
                // byte is the given 0.
                return java.lang.String(out, 0).toString()
            }
            val step = bytes[position]
            position++
            written = next
            // Each later byte is the previous value minus the next encodedData byte.
            value = -step + value
        }
    }
}
