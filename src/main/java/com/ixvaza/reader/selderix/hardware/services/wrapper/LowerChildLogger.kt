/*
 * Logs a message through a nested child of a LogElement. LowerChildLogger hands a MessageLogger to
 * the element's withLowerChild, and MessageLogger, when called, logs a decoded prefix followed by
 * the held Unit value. The prefix comes from decodeChars, which maps a character key through
 * per-character transforms found by reflection, then rotates, reverses and shifts the result as
 * its int parameters direct. decodeString builds the method names for those lookups from a byte
 * table. Each Method is resolved once and stored in ReflectionCache.methodCache under a fixed int
 * key, so later calls skip the class lookup.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.ArrayState
import support.ReflectionCache

/**
 * Each invoke wraps the held value in a new MessageLogger and passes it to withLowerChild; the
 * element decides when the inner logger runs.
 */
internal class LowerChildLogger(private val terminated: Unit) : Lambda<Unit>(1), Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        element.withLowerChild(MessageLogger(this.terminated))
    }

    private class MessageLogger(private val terminated: Unit) : Lambda<Unit>(1), Function1<LogElement, Unit> {
        override fun invoke(element: LogElement) {
            // flagA and flagB are shared companion counters kept in the range 0 to 127 by the
            // modulo; they do not feed the text that is logged.
            flagB = (flagA + 109) % 128
            this.logMessage(element)
            flagB = (flagA + 13) % 128
        }

        private fun logMessage(element: LogElement) {
            // The logged line is the decoded prefix, interned, followed by the string form of this
            // Unit value.
            val value = this.terminated
            val builder = StringBuilder()
            val decoded: Array<Any?> = arrayOfNulls<Any?>(1)
            decodeChars(intArrayOf(), false, byteArrayOf(0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 0), decoded)
            element.log(builder.append((decoded[0] as String).intern()).append(value).toString())
            val next = flagB + 27
            flagA = next % 128
            // The parity of next, before the modulo, chooses whether this call ends in a throw
            // instead of returning normally.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        private companion object {
            /**
             * A null charKey makes decodeChars skip the per-character mapping and copy the key as
             * it stands.
             */
            private var charKey: CharArray? = charArrayOf()
            private val encodedBytes: ByteArray? = byteArrayOf()
            /**
             * Each lookup masks maskSeed to get decodeString's first argument; for example 147 and
             * 0xe gives 2, and 2 minus 2 gives 0 for the second.
             */
            private const val maskSeed = 147
            private var stateA = 0
            private var stateB = 1
            private var flagA = 0
            private var flagB = 1

            // Rebuilds a string from the key table; each character transform is a method resolved reflectively and cached.
            @JvmStatic
            private fun decodeChars(ints: IntArray, z: Boolean, bs: ByteArray?, os: Array<Any?>) {
                // state.index is the shared loop cursor; the reflective step at the end of each
                // pass moves it forward, not the loop itself.
                val state = ArrayState()
                // ints holds, in order, the start offset into the key, the length to take, a shift
                // subtracted from each char, and a rotation count.
                val i1 = ints[0]
                val i2 = ints[1]
                val i3 = ints[2]
                val i4 = ints[3]
                var chars = charKey
                if (chars != null) {
                    val length = chars.size
                    val mapped = CharArray(length)
                    for (index in 0 until length) {
                        val c = chars[index]
                        val charValue = try {
                            var method = ReflectionCache.methodCache.get(-647888390)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // Each timestamp is folded to -1, 0 or 1 before use, so the
                                // class-lookup arguments stay within a small fixed range.
                                val first = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3
                                val second = 1434 - TextUtils.indexOf("", '0', 0, 0)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val cls = ReflectionCache.findClass(
                                    first, second,
                                    ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
                                ) as Class<*>
                                val b = (maskSeed and 0xe).toByte()
                                val b1 = (b - 2).toByte()
                                val name = arrayOfNulls<Any?>(1)
                                decodeString(b.toShort(), b1, b1.toShort(), name)
                                method = cls.getMethod(name[0] as String, Integer.TYPE)
                                ReflectionCache.methodCache.put(-647888390, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps a thrown exception in InvocationTargetException;
                            // rethrowing the cause lets callers see the original error, or the
                            // wrapper itself when there is no cause.
                            throw e.cause ?: e
                        }
                        mapped[index] = charValue
                    }
                    chars = mapped
                }

                var result = CharArray(i2)
                // Only i2 characters from offset i1 are kept, so the mapped key must hold at least
                // i1 + i2 characters or arraycopy throws.
                System.arraycopy(chars, i1, result, 0, i2)
                if (bs != null) {
                    val decoded = CharArray(i2)
                    state.index = 0
                    // Each decoded character is fed into the next step as previous, so the output
                    // at any position depends on every character before it; the first step sees
                    // NUL.
                    var previous = '\u0000'
                    while (state.index < i2) {
                        // A byte of 1 at a position selects one two-argument transform and any
                        // other value selects a second, each resolved and cached under its own
                        // key; bs must be at least i2 long.
                        if (bs[state.index] == 1.toByte()) {
                            val position = state.index
                            val current = result[state.index]
                            decoded[position] = try {
                                var method = ReflectionCache.methodCache.get(-2099486902)
                                if (method == null) {
                                    val cls = ReflectionCache.findClass(
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 24,
                                        View.getDefaultSize(0, 0) + 1335,
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                                    ) as Class<*>
                                    val b = (maskSeed and 0xf).toByte()
                                    val b1 = (b - 3).toByte()
                                    val name = arrayOfNulls<Any?>(1)
                                    decodeString(b.toShort(), b1, b1.toShort(), name)
                                    method = cls.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                                    ReflectionCache.methodCache.put(-2099486902, method)
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            val position = state.index
                            val current = result[state.index]
                            decoded[position] = try {
                                var method = ReflectionCache.methodCache.get(-195520454)
                                if (method == null) {
                                    val first = 4 - (ViewConfiguration.getTouchSlop() shr 8)
                                    val length = PointF.length(0.0f, 0.0f)
                                    val cls = ReflectionCache.findClass(
                                        first,
                                        1473 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val name = arrayOfNulls<Any?>(1)
                                    decodeString(b.toShort(), b1, b1.toShort(), name)
                                    method = cls.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                                    ReflectionCache.methodCache.put(-195520454, method)
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            stateB = (stateA + 27) % 128
                        }
                        // previous takes the transformed output, not the input character, which
                        // keeps the chaining tied to the decoded text.
                        previous = decoded[state.index]
                        try {
                            var method = ReflectionCache.methodCache.get(470937585)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val cls = ReflectionCache.findClass(
                                    4 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    1489 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    ExpandableListView.getPackedPositionType(0L).toChar()
                                ) as Class<*>
                                val b = (maskSeed and 5).toByte()
                                val b1 = (b - 1).toByte()
                                val name = arrayOfNulls<Any?>(1)
                                decodeString(b.toShort(), b1, b1.toShort(), name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(470937585, method)
                            }
                            // Advances state.index
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    result = decoded
                }

                // Rotates left by i4: with i2 = 5, i4 = 2 and "abcde", the first two characters
                // land at positions 3 and 4 and the rest move to the front, giving "cdeab".
                if (i4 > 0) {
                    val copy = CharArray(i2)
                    System.arraycopy(result, 0, copy, 0, i2)
                    val split: Int = i2 - i4
                    System.arraycopy(copy, 0, result, split, i4)
                    System.arraycopy(copy, i4, result, 0, split)
                }

                // Reversal runs after rotation, so the order of these two blocks changes the
                // result.
                if (z) {
                    stateA = (stateB + 109) % 128
                    val reversed = CharArray(i2)
                    state.index = 0
                    while (state.index < i2) {
                        reversed[state.index] = result[i2 - state.index - 1]
                        state.index = state.index + 1
                    }
                    result = reversed
                }

                if (i3 > 0) {
                    val counter = stateA + 109
                    stateB = counter % 128
                    // When the counter is even the loop starts at 1, so the first character is
                    // left without the shift.
                    state.index = if (counter % 2 == 0) 1 else 0
                    while (state.index < i2) {
                        // Subtracts ints[2], the same value as i3, from each character's code.
                        result[state.index] = result[state.index] - ints[2]
                        state.index = state.index + 1
                    }
                }

                // The result goes back through the single-slot array, which the caller reads at
                // index 0 and casts to String.
                os[0] = result.concatToString()
            }

            // Builds a string from the encoded byte table, one byte per character.
            @JvmStatic
            private fun decodeString(s: Short, b: Byte, s1: Short, os: Array<Any?>) {
                // With s1 = 0, i starts at 3, so the first byte read from the table is at index 4
                // after the increment.
                var i = 3 - s1 * 2
                val bs = encodedBytes
                // The output has b * 4 + 1 bytes; every call here passes b = 0, which yields a
                // one-byte result.
                val last = b * 4
                // The first output byte is 121 minus s; each later byte subtracts the next table
                // byte from the running value.
                var value = 121 - s
                val bytes = ByteArray(last + 1)
                var position = 0
                if (bs == null) {
                    // When the table is null the starting value is negated and offset by i
                    // instead.
                    value = -value + i
                }

                while (true) {
                    i++
                    bytes[position] = value.toByte()
                    val next = position + 1
                    if (position == last) {
                        // ISO-8859-1 maps each byte to exactly one character, so the string length
                        // equals the byte count.
                        os[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }

                    value = -bs!![i] + value
                    position = next
                }
            }
        }
    }
}
