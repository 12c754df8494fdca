/*
 * Logs one line through a LogElement. The line is a decoded text prefix followed by the
 * configuration value read from the wrapped EmvProcessHandler. invoke delegates to new, which
 * derives a length, a shift and a rotation from Android framework calls and hands them to
 * decodeShifted. decodeShifted adds the shift to each encoded character and passes the result,
 * together with keySeed, through a helper loaded by reflection. It then optionally rotates and
 * reverses the buffer. Reflective lookups are kept in ReflectionCache under integer keys, and the
 * counters in the companion object are shared by every instance.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase
import support.ReflectionCache
import support.ShiftDecodeState
import kotlin.Unit

/**
 * One-argument function object over LogElement; it keeps only the handler whose configuration is
 * appended to each logged line.
 */
internal class EmvProcessHandlerAudioSessionLogger(
    private val handler: SmartPosHardwareReader.EmvProcessHandler
) : LambdaBase(1), Function1<LogElement, Any> {
    /**
     * Returns Unit after logging; the modulo in the flag arithmetic keeps flagA and flagB in the
     * range 0 to 127.
     */
    override fun invoke(element: LogElement): Any {
        val counter = flagB + 97
        flagA = counter % 128
        new(element)
        val result = Unit
        val check = flagA + 85
        flagB = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    private fun new(element: LogElement) {
        // Read before the text is decoded; StringBuilder.append(Any?) writes its toString, or the
        // text null when the value is null.
        val config = SmartPosHardwareReader.EmvProcessHandler.accessConfig(handler)
        val builder = StringBuilder()
        // These three values come from framework return values rather than literals: length sets
        // the output size, shift is added to each character code, and rotation controls the rotate
        // step in decodeShifted.
        val length = 8 - Gravity.getAbsoluteGravity(0, 0)
        val shift = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 222
        val rotation = 8 - (ViewConfiguration.getScrollBarSize() shr 8)
        val text = decodeShifted(length, shift, true, rotation, charArrayOf())
        // intern returns the pooled String with the same content, so the logged line is the
        // decoded prefix directly followed by the configuration value.
        element.log(builder.append(text.intern()).append(config).toString())
        val check = flagA + 109
        flagB = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        private val encodedBytes: ByteArray? = byteArrayOf()

        private val decodeKey = 223

        // Bookkeeping counters updated on every call.
        private var tempCounterA = 0

        private var tempCounterB = 1

        /**
         * Companion state, so it is shared by all instances; invoke and new each read one flag and
         * write the other modulo 128.
         */
        private var flagA = 0

        private var flagB = 1

        /**
         * Passed unchanged as the second integer argument of the per-character helper, for every
         * character.
         */
        private var keySeed = 1640644184

        // Shifts, rotates and optionally reverses the characters; the per-character
        // helpers are looked up by reflection once and cached.
        private fun decodeShifted(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            encoded: CharArray
        ): String {
            // Holds index, current character and rotation; it is handed to the reflective
            // two-argument helper, and that helper is what moves index forward.
            val state = ShiftDecodeState()
            var decoded = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself, so the loop ends only because the
            // helper invoked with (state, state) advances it.
            while (state.index < length) {
                state.current = encoded[state.index]
                // Example: with shift 3, an encoded character code 65 becomes 68 before the mixing
                // helper sees it; toChar keeps only the low 16 bits of the sum.
                decoded[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val value = decoded[position]
                val seed = keySeed
                val mixed = try {
                    // The Method is looked up only when the cache has no entry for this key and is
                    // then stored, so later characters and later calls reuse it.
                    var method: Any? = ReflectionCache.methods.get(-697320721)
                    if (method == null) {
                        val target = ReflectionCache.loadClass(
                            4 - KeyEvent.normalizeMetaState(0),
                            302 - MotionEvent.axisFromString(""),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        ) as Class<*>
                        // With both bytes 0, decodeText receives (0, 0, 0), which yields a
                        // one-character name without reading encodedBytes.
                        val nameSeed: Byte = 0
                        val nameOffset: Byte = nameSeed
                        method = target.getMethod(
                            decodeText(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toInt()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-697320721, method)
                    }
                    (method as Method).invoke(null, value.code, seed) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the helper in InvocationTargetException;
                    // rethrowing the cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                // The helper's result replaces the shifted character in place, at the same
                // position.
                decoded[position] = mixed
                try {
                    // The reverse loop below uses the same key, so whichever lookup runs first
                    // fills the cache for the other.
                    var method: Any? = ReflectionCache.methods.get(-1901586004)
                    if (method == null) {
                        val target = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0, 0) + 39,
                            KeyEvent.getModifierMetaStateMask().toByte() + 408,
                            KeyEvent.normalizeMetaState(0).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset = (nameSeed + 1).toByte()
                        method = target.getMethod(
                            decodeText(nameSeed.toInt(), nameOffset.toShort(), (nameOffset - 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places through a copy: with length 8 and rotation 3,
            // copy[0..2] lands in decoded[5..7] and copy[3..7] lands in decoded[0..4]. rotation
            // must not exceed length, or System.arraycopy throws.
            if (rotation > 0) {
                val counter = tempCounterB + 113
                tempCounterA = counter % 128
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            if (reverse) {
                val counter = tempCounterA + 121
                tempCounterB = counter % 128
                val reversed: CharArray
                // The parity of the updated counter decides where the reversal starts, at index 1
                // or at index 0.
                if (counter % 2 == 0) {
                    reversed = CharArray(length)
                    state.index = 1
                } else {
                    reversed = CharArray(length)
                    state.index = 0
                }
                while (state.index < length) {
                    // Mirrors the buffer: with length 8, reversed[0] takes decoded[7] and
                    // reversed[7] takes decoded[0]; as in the first loop, the helper call advances
                    // state.index.
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        var method: Any? = ReflectionCache.methods.get(-1901586004)
                        if (method == null) {
                            val classLength = AndroidCharacter.getMirror('0').code - 9
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val target = ReflectionCache.loadClass(
                                classLength,
                                408 - threadTime.compareTo(-1L),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameOffset = (nameSeed + 1).toByte()
                            method = target.getMethod(
                                decodeText(nameSeed.toInt(), nameOffset.toShort(), (nameOffset - 1).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed buffer replaces decoded, so the returned String reflects shift,
                // mix, rotation and reversal, in that order.
                decoded = reversed
            }
            return String(decoded)
        }

        // Builds a short name from a running byte sum.
        private fun decodeText(first: Int, second: Short, third: Int): String {
            // With first 0 the buffer has one byte and last is 0, so the loop stores value once
            // and returns before any read of bytes.
            val doubled = first * 2
            val bytes = encodedBytes
            var position = 3 - third * 2
            var value = second + 72
            val buffer = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            // encodedBytes is a non-null array, so this branch does not run for the shown field
            // value.
            if (bytes == null) {
                value = last + value
            }
            while (true) {
                index++
                buffer[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the name has as many
                    // characters as the buffer has bytes.
                    return String(buffer, Charsets.ISO_8859_1)
                }
                position++
                value += bytes!![position]
            }
        }
    }
}
