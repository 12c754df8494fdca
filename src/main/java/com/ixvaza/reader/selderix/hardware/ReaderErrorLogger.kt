/*
 * Logs a ReaderError to a LogElement after a label that decodeString assembles at call time.
 * invoke and logValues advance companion counters that are kept modulo 128 and shared by every
 * instance. logValues passes decodeString a parameter array, a reverse flag and a per-character
 * mask, then logs the interned label followed by the error's string form. decodeString runs its
 * steps in a fixed order: it remaps encodedChars, cuts a slice by offset and length, unmasks each
 * char in a way that feeds each output char into the next, then rotates, reverses and shifts. Each
 * per-character step calls a helper found by reflection and cached in ReflectionCache.methodCache,
 * and decodeName rebuilds the method name.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.operation.ReaderError
import java.lang.reflect.Method
import support.CharDecodeState
import support.ReflectionCache

/**
 * Implements (LogElement) -> Unit; the wrapped error is formatted by string templating, which uses
 * its toString.
 */
internal class ReaderErrorLogger(private val error: ReaderError) : ((LogElement) -> Unit) {

    override fun invoke(element: LogElement) {
        // Parity is taken before logValues runs but checked after it, so an odd step throws only
        // once the line is written. From the initial values, step is 1 + 29 = 30, which is even.
        val step = invokeStepB + 29
        invokeStepA = step % 128
        val parity = step % 2
        logValues(element)
        if (parity != 0) {
            throw NullPointerException()
        }
        // Continuing the trace, logValues has set invokeStepA to 1 + 93 = 94, so next is 137 and
        // invokeStepB becomes 9; 137 is odd, so this check also passes.
        val next = invokeStepA + 43
        invokeStepB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun logValues(element: LogElement) {
        val params = intArrayOf()
        // A mask entry of 1 sends the char at that index through one unmasking helper, and 0 sends
        // it through the other.
        val mask = byteArrayOf(0, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1)
        val prefix = arrayOfNulls<Any>(1)
        decodeString(params, true, mask, prefix)
        element.log("${(prefix[0] as String).intern()}$error")
        val step = invokeStepB + 93
        invokeStepA = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private const val seedValue = 20
        private var decodeStepA = 0
        private var decodeStepB = 1
        private var invokeStepA = 0
        private var invokeStepB = 1
        /**
         * When this array is non-null, every char is first remapped by a reflective helper before
         * slicing; when it is null, that pass is skipped and the array is sliced directly.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // params holds offset, length, shift and rotation; mask selects which helper unmasks each char.
        private fun decodeString(params: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            val state = CharDecodeState()
            // params is read by fixed position as offset, length, shift and rotation; the shift
            // pass later reads params[2] and params[3] again directly.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source: CharArray? = encodedChars
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                // The remap covers the whole array, not just the slice, because slicing happens
                // afterwards.
                for (index in 0 until size) {
                    val current = source[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(current.code)
                        var method = ReflectionCache.methodCache.get(-647888390)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            // The class comes from loadClass arguments derived from platform
                            // calls; the method found must be public, callable with a null
                            // receiver and take a single int, and its result is unboxed as Char.
                            val cls = ReflectionCache.loadClass(
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 4,
                                1434 - TextUtils.lastIndexOf("", '0', 0),
                                (TextUtils.lastIndexOf("", '0') + 1).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toInt(), (second + 1).toByte().toInt(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // This unwraps InvocationTargetException so the helper's own exception
                        // propagates.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Copies length chars starting at offset; arraycopy throws IndexOutOfBoundsException
            // if offset + length exceeds the source size.
            System.arraycopy(source, offset, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                state.index = 0
                // previous starts as char 0 and then holds the last output char, so each unmasked
                // char depends on the decoded char before it; changing the order of steps would
                // change every later result.
                var previous = '\u0000'
                while (state.index < length) {
                    // The mask entry picks both the helper and its cache key; either helper
                    // receives (current code, previous code) and must return a Char.
                    if (mask[state.index].toInt() == 1) {
                        val position = state.index
                        val current = chars[state.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methodCache.get(-2099486902)
                            if (method == null) {
                                val typeArg = -16777192 - Color.rgb(0, 0, 0)
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val cls = ReflectionCache.loadClass(
                                    typeArg,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1335,
                                    TextUtils.getTrimmedLength("").toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toInt(), second.toInt(), name)
                                method = cls.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = charValue
                    } else {
                        val position = state.index
                        val current = chars[state.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methodCache.get(-195520454)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    4 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    1473 - (Process.myPid() shr 22),
                                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toInt(), (second + 3).toByte().toInt(), name)
                                method = cls.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = charValue
                    }
                    // previous is read from masked rather than chars, so the chain follows the
                    // decoded output, not the input.
                    previous = masked[state.index]
                    // This loop never increments state.index itself; it moves forward only through
                    // this helper, which receives state as both arguments.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(470937585)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val minVolume = AudioTrack.getMinVolume()
                            val otherMinVolume = AudioTrack.getMinVolume()
                            val cls = ReflectionCache.loadClass(
                                4 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1489,
                                (if (otherMinVolume > 0.0f) 1 else if (otherMinVolume == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toInt(), (second + 2).toByte().toInt(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            var next = 0
            // This is a left rotation: with length 5, rotation 2 and "abcde", split is 3,
            // copy[0..2) lands at index 3 and copy[2..5) at index 0, giving "cdeab". A rotation
            // larger than length makes split negative, and arraycopy then throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so the example becomes "baedc"; the loop index lives
            // in state while next carries it from one pass to the next.
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    state.index = next
                    if (state.index >= length) {
                        break
                    }
                    reversed[state.index] = chars[length - state.index - 1]
                    next = state.index + 1
                }
                chars = reversed
            }
            if (shift > 0) {
                // The shift pass only runs for a positive params[2], and the branch taken in each
                // pass depends on the parity of loopStep.
                val firstStep = decodeStepB + 47
                decodeStepA = firstStep % 128
                state.index = 0
                val secondStep = decodeStepA + 33
                decodeStepB = secondStep % 128
                while (state.index < length) {
                    val loopStep = decodeStepA + 85
                    decodeStepB = loopStep % 128
                    if (loopStep % 2 == 0) {
                        chars[state.index] = (chars[state.index].code ushr params[3]).toChar()
                        state.index = 0
                        continue
                    }
                    // In the odd branch each char code is reduced by params[2]; for example, shift
                    // 3 turns 'd' (100) into 'a' (97).
                    chars[state.index] = (chars[state.index].code - params[2]).toChar()
                    state.index++
                }
            }
            out[0] = String(chars)
        }

        /**
         * Rebuilds a method name: size is seed*3+1, the first byte is start+118, and each later
         * byte adds the next encodedBytes entry, read from index 4-offsetSeed*3 onward.
         */
        private fun decodeName(seed: Int, offsetSeed: Int, start: Int, out: Array<Any?>) {
            // Every call in this file passes seed 0, so size is 1 and the loop writes the single
            // byte start+118 and returns before reading encodedBytes.
            val size = seed * 3 + 1
            var value = start + 118
            val bytes: ByteArray? = encodedBytes
            var position = 4 - offsetSeed * 3
            val result = ByteArray(size)
            var written = 0
            if (bytes == null) {
                value = size + value
                position++
            }
            while (true) {
                result[written] = value.toByte()
                if (++written == size) {
                    // ISO_8859_1 maps each byte to one char, so the name is as long as result.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += bytes!![position]
                position++
            }
        }
    }
}
