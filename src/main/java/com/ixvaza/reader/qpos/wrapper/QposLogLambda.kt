/*
 * QposLogLambda is a one-argument function object that takes a LogElement and calls its log method
 * with a tag string built at runtime and the text given to the constructor. invoke hands the
 * element to logMessage, which derives a key and a length from ViewConfiguration values, has
 * decodeString fill a one-slot output array, interns the result and passes it with text to
 * element.log. decodeString rebuilds characters in pairs from an alphabet grid, using helper
 * methods that it finds by reflection and keeps in ReflectionCache under integer keys. The
 * counters in the companion object are shared by every instance and change on each call, with no
 * locking around them.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import support.LambdaBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

/**
 * Holds the message that every invocation passes as the second argument to LogElement.log, and can
 * be used wherever a function from LogElement is expected.
 */
internal class QposLogLambda(private val text: String) : LambdaBase(1), (LogElement) -> Any {
    /**
     * The real work is in logMessage; invoke returns Unit as Any, and the arithmetic around the
     * call only moves the shared counters.
     */
    override fun invoke(element: LogElement): Any {
        // For example, with stateA at 0, entry is 121, so stateB becomes 121 and entryParity is 1.
        val entry = stateA + 121
        stateB = entry % 128
        val entryParity = entry % 2
        logMessage(element)
        val result = Unit
        if (entryParity == 0) {
            val unreachable = 80 / 0
        }
        // Continuing the example, exit is 121 + 115 = 236, and stateA becomes 108 for the next
        // call.
        val exit = stateB + 115
        stateA = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Produces the tag for element.log by decoding with a key and length derived at runtime, then
     * logs text under that tag.
     */
    private fun logMessage(element: LogElement) {
        val entry = stateA + 15
        stateB = entry % 128
        // Throws before any decoding if a null element reaches this method from Java callers.
        Intrinsics.checkNotNullParameter(element, "")
        val encoded = charArrayOf()
        // For any touch slop below 256 the shift yields 0, so the key byte is 119.
        val key = (119 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()
        // For any edge slop below 65536 the shift yields 0, so length is 9.
        val length = 9 - (ViewConfiguration.getEdgeSlop() shr 16)
        // decodeString returns its String through this single slot, and the cast below relies on
        // slot 0 being set.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(encoded, key, length, decoded)
        // Interning makes equal tags share one String instance across calls.
        element.log(
            (decoded[0] as String).intern(),
            text
        )
        val exit = stateA + 91
        stateB = exit % 128
    }

    companion object {
        private val encodedData = byteArrayOf()
        private val decodeShift = 39
        private var primaryState = 0
        private var secondaryState = 1
        private var stateA = 0
        private var stateB = 1
        private var keyChar = '\u50bb'
        private var table = charArrayOf()

        // Decodes character pairs through a substitution alphabet; the alphabet and helper
        // routines are resolved reflectively and cached by numeric key.
        private fun decodeString(encoded: CharArray, key: Byte, length: Int, out: Array<Any?>) {
            // Carries the pair index, the two current characters and their row and column
            // positions between this method and the reflective helpers.
            val state = DecodeState()
            var alphabet = table
            if (alphabet != null) {
                val size = alphabet.size
                // Each alphabet entry is passed through the helper into a fresh array, so the
                // shared table is left unchanged.
                val converted = CharArray(size)
                val before = secondaryState + 121
                primaryState = before % 128
                for (position in 0 until size) {
                    val step = primaryState + 113
                    secondaryState = step % 128
                    // Both branches look up and invoke the same cached method; the parity only
                    // changes the expressions that locate the class on the first lookup.
                    if (step % 2 == 0) {
                        val charValue: Char
                        try {
                            // The method is resolved once and cached under this key; later passes
                            // and later calls skip the class load and the getMethod lookup.
                            var method = ReflectionCache.methods.get(-575367556)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    (ViewConfiguration.getTapTimeout() shr 16) + 18,
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 1285,
                                    (TextUtils.lastIndexOf("", '0', 0) + 7696).toChar(),
                                ) as Class<*>
                                val first = (-1).toByte()
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildMethodName(first, second, second + 1, name)
                                method = owner.getMethod(name[0] as String, Integer.TYPE)
                                ReflectionCache.methods.put(-575367556, method)
                            }
                            charValue = (method as Method).invoke(null, alphabet[position].code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException, so rethrowing the cause surfaces the
                            // helper's own exception.
                            throw e.cause ?: e
                        }
                        converted[position] = charValue
                    } else {
                        val charValue: Char
                        try {
                            var method = ReflectionCache.methods.get(-575367556)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    18 - Color.alpha(0),
                                    1285 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    (KeyEvent.keyCodeFromString("") + 7695).toChar(),
                                ) as Class<*>
                                val first = (-1).toByte()
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildMethodName(first, second, second + 1, name)
                                method = owner.getMethod(name[0] as String, Integer.TYPE)
                                ReflectionCache.methods.put(-575367556, method)
                            }
                            charValue = (method as Method).invoke(null, alphabet[position].code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[position] = charValue
                    }
                }
                alphabet = converted
            }
            val charValue: Char
            try {
                var method = ReflectionCache.methods.get(-575367556)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val owner = ReflectionCache.loadClass(
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 18,
                        TextUtils.indexOf("", "", 0, 0) + 1285,
                        (7695 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                    ) as Class<*>
                    val first = (-1).toByte()
                    val second = (first + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    buildMethodName(first, second, second + 1, name)
                    method = owner.getMethod(name[0] as String, Integer.TYPE)
                    ReflectionCache.methods.put(-575367556, method)
                }
                // The converted keyChar acts as the grid width, and every index below is row times
                // this width plus column.
                charValue = (method as Method).invoke(null, keyChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // With an odd length such as 9, the last character has no partner: pairEnd is 8,
            // result[8] is encoded[8] minus key, and pairs start at 0, 2, 4 and 6.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (encoded[pairEnd].code - key).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // Identical characters in a pair bypass the grid.
                    if (state.first == state.second) {
                        val step = secondaryState + 103
                        primaryState = step % 128
                        if (step % 2 != 0) {
                            result[state.index] = (state.first.code * key).toChar()
                            result[state.index] = (state.second.code shl key.toInt()).toChar()
                        } else {
                            // Each character is shifted down by the key on its own.
                            result[state.index] = (state.first.code - key).toChar()
                            result[state.index + 1] = (state.second.code - key).toChar()
                        }
                    } else {
                        val combined: Int
                        try {
                            // Only index, first and second in state are set by this method before
                            // this call, so the row and column fields read in the branches below
                            // depend on what the helpers store there.
                            val arguments = arrayOf<Any?>(
                                state, state, charValue.code, state, state, charValue.code, state,
                                state, charValue.code, state, state, charValue.code, state,
                            )
                            var method = ReflectionCache.methods.get(33825412)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    1612 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    (TextUtils.indexOf("", "") + 65419).toChar(),
                                ) as Class<*>
                                val first = (-1).toByte()
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                // Unlike the other lookups, this one passes second rather than
                                // second + 1 as the seed, so a different name is built.
                                buildMethodName(first, second, second.toInt(), name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Object::class.java, Object::class.java, Integer.TYPE, Object::class.java,
                                    Object::class.java, Integer.TYPE, Object::class.java, Object::class.java,
                                    Integer.TYPE, Object::class.java, Object::class.java, Integer.TYPE,
                                    Object::class.java,
                                )
                                ReflectionCache.methods.put(33825412, method)
                            }
                            combined = (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the helper's result equals the second column, the first index comes
                        // from a second helper and the second index from the usual row-and-column
                        // formula.
                        if (combined == state.secondColumn) {
                            val step = secondaryState + 53
                            primaryState = step % 128
                            val firstIndex: Int
                            try {
                                val arguments = arrayOf<Any?>(
                                    state, state, charValue.code, charValue.code, state, state,
                                    charValue.code, charValue.code, state, charValue.code, state,
                                )
                                var method = ReflectionCache.methods.get(1801869758)
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(
                                        65 - AndroidCharacter.getMirror('0').code,
                                        38 - TextUtils.getOffsetBefore("", 0),
                                        (Color.red(0) + 12036).toChar(),
                                    ) as Class<*>).getMethod(
                                        "",
                                        Object::class.java, Object::class.java, Integer.TYPE, Integer.TYPE,
                                        Object::class.java, Object::class.java, Integer.TYPE, Integer.TYPE,
                                        Object::class.java, Integer.TYPE, Object::class.java,
                                    )
                                    ReflectionCache.methods.put(1801869758, method)
                                }
                                firstIndex = (method as Method).invoke(null, *arguments) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // With a width of 5, secondRow 2 and secondColumn 3 give index 2 * 5 +
                            // 3 = 13.
                            val secondIndex = state.secondRow * charValue.code + state.secondColumn
                            result[state.index] = alphabet[firstIndex]
                            result[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: shift both columns one step back, wrapping around.
                            state.firstColumn = (state.firstColumn + charValue.code - 1) % charValue.code
                            // Adding width minus one instead of subtracting one keeps the operand
                            // non-negative, so % never yields a negative column: with width 5,
                            // column 0 becomes (0 + 4) % 5 = 4.
                            state.secondColumn = (state.secondColumn + charValue.code - 1) % charValue.code
                            val firstIndex = state.firstRow * charValue.code + state.firstColumn
                            val secondIndex = state.secondRow * charValue.code + state.secondColumn
                            result[state.index] = alphabet[firstIndex]
                            result[state.index + 1] = alphabet[secondIndex]
                        } else {
                            // Different rows and columns: swap the columns.
                            val firstIndex = state.firstRow * charValue.code + state.secondColumn
                            // With width 5, a pair at row 1 column 0 and row 3 column 2 reads
                            // alphabet[7] and alphabet[15]; each character keeps its row and takes
                            // its partner's column.
                            val secondIndex = state.secondRow * charValue.code + state.firstColumn
                            result[state.index] = alphabet[firstIndex]
                            result[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    // Moves to the next pair; pairEnd is even, so the loop ends exactly at
                    // pairEnd.
                    state.index += 2
                }
            }
            // The final XOR covers every position, including the unpaired trailing character; XOR
            // with the same constant is its own inverse.
            for (position in 0 until length) {
                val step = primaryState + 41
                secondaryState = step % 128
                result[position] = (result[position].code xor 13722).toChar()
            }
            // Stored as the only element, which logMessage reads back with a cast to String.
            out[0] = String(result)
        }

        // Builds a reflective method name from the encoded byte data.
        private fun buildMethodName(offset: Byte, lengthFactor: Byte, seed: Int, out: Array<Any?>) {
            // With lengthFactor 0, which every caller here passes, length is 1 - 0 = 1, so the
            // loop stores one byte and returns before reading data.
            val data = encodedData
            // Each step of seed lowers the start value by 6, so seed 0 and seed 1 start six apart.
            var value = 109 - seed * 6
            val length = 1 - lengthFactor * 2
            // The first data byte is read only after index is incremented, so with offset -1
            // reading starts at position 4.
            var index = offset + 4
            val bytes = ByteArray(length)
            var position: Int
            // When data is null, the start value is negated and offset by length.
            if (data == null) {
                value = -value + length
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                // Storing the Int value as a byte keeps only its low eight bits.
                bytes[position] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to the character with the same unsigned value, so
                    // the name has exactly length characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = -data[index] + value
                position = next
            }
        }
    }
}
