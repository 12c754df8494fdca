/*
 * Wraps a logging action that builds a message at run time and writes it to a LogElement. invoke
 * delegates to logDecoded, which calls decodeString to turn a character array into a String,
 * appends the enabled flag and passes the text to LogElement.log. decodeString first maps a
 * substitution table and a key character through static methods found by reflection, then decodes
 * the input two characters at a time using row and column positions in that table. Finally it XORs
 * every character with a constant. decodeName rebuilds the reflective method names from a running
 * sum over encodedBytes, and the resolved Method objects are stored in ReflectionCache so later
 * calls can reuse them.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.PairCipherState
import support.ReflectionCache

/**
 * Each call logs the decoded text followed by the Boolean given at construction, so a single
 * instance always reports the same flag.
 */
internal class DecodedLogAction(private val enabled: Boolean) : Function1<LogElement, Unit>
{
    /**
     * All state lives in the companion, so it is shared by every instance and every thread that
     * uses this class.
     */
    companion object {
        /**
         * The four counters are rewritten as a step plus a constant, taken modulo 128, at several
         * points during decoding and logging; nothing here reads them to choose a result except
         * the parity checks in invoke and logDecoded.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var stateC: Int = 0
        private var stateD: Int = 1
        /**
         * Byte source for decodeName; element 0 also seeds the shift, seed and offset passed to
         * it.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private val keySeed: Int = 187
        /**
         * After mapping, this character's code is the row width of the substitution grid used for
         * every pair.
         */
        private var keyChar: Char = '\u50bc'
        /**
         * Substitution grid stored row by row: cell (row, column) is at index row * width +
         * column.
         */
        private var tableChars: CharArray = charArrayOf()

        // Decodes a pair-substituted string; the helpers it needs are resolved and cached via reflection.
        private fun decodeString(chars: CharArray, shift: Byte, length: Int, out: Array<Any?>) {
            try {
                val parity = 2 % 2
                // Shared scratch object for the pair loop: the current index, both characters and
                // their rows and columns.
                val state = PairCipherState()
                // The table is replaced by its mapped copy, so later lookups index the mapped
                // characters, not the stored ones.
                var table = tableChars
                var failure: Throwable? = null
                // The single-pass loop lets any reflective failure break out to the rethrow code
                // after the loop, while a successful decode returns from inside it.
                decode@ do {
                    if (table != null) {
                        val tableLength = table.size
                        val mapped = CharArray(tableLength)
                        // The counter update here runs once per decode, not once per table
                        // character.
                        val step = stateA + 7
                        stateB = step % 128
                        val stepParity = step % 2
                        for (index in 0 until tableLength) {
                            val tableChar = table[index]
                            var charValue = ' '
                            try {
                                val args = arrayOf<Any?>(tableChar.code)
                                // The char-mapping Method is looked up by this key first and is
                                // resolved only when the cache holds nothing for it; the same key
                                // is reused below for the key character.
                                var method = ReflectionCache.methods.get(-575367556)
                                if (method == null) {
                                    val targetClass = ReflectionCache.resolveClass(TextUtils.indexOf("", '0') + 19, (ViewConfiguration.getJumpTapTimeout() shr 16) + 1285, (7695 - (android.os.Process.myTid() shr 22)).toChar()) as Class<*>
                                    val firstByte = DecodedLogAction.encodedBytes[0]
                                    val nameShift = (firstByte - 1).toByte()
                                    val name = arrayOfNulls<Any?>(1)
                                    decodeName(nameShift, nameShift.toShort(), (-firstByte).toByte(), name)
                                    // The method must be static with a single primitive int
                                    // parameter, since it is invoked with a null receiver and
                                    // returns a Char.
                                    method = targetClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-575367556, method)
                                }
                                charValue = (method as Method).invoke(null, *args) as Char
                            } catch (error: Throwable) {
                                failure = error
                                break@decode
                            }
                            mapped[index] = charValue
                        }
                        table = mapped
                    }
                    // The key character goes through the same mapping as the table, so width and
                    // grid stay consistent.
                    val key = DecodedLogAction.keyChar
                    var charValue = ' '
                    try {
                        val args = arrayOf<Any?>(key.code)
                        var method = ReflectionCache.methods.get(-575367556)
                        if (method == null) {
                            val targetClass = ReflectionCache.resolveClass(TextUtils.indexOf("", '0', 0) + 19, 1285 - TextUtils.indexOf("", "", 0), (AndroidCharacter.getMirror('0').code + 7647).toChar()) as Class<*>
                            val firstByte = DecodedLogAction.encodedBytes[0]
                            val nameShift = (firstByte - 1).toByte()
                            val name = arrayOfNulls<Any?>(1)
                            decodeName(nameShift, nameShift.toShort(), (-firstByte).toByte(), name)
                            method = targetClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-575367556, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (error: Throwable) {
                        failure = error
                        break@decode
                    }
                    // Result has exactly length slots; only the first length characters of chars
                    // are read.
                    val result = CharArray(length)
                    val pairedLength: Int
                    // With an odd length the final character has no partner and is decoded alone
                    // by subtracting shift. For example, length 7 gives pairedLength 6, and index
                    // 6 is handled here.
                    if (length % 2 != 0) {
                        val step = stateB + 105
                        stateA = step % 128
                        val stepParity = step % 2
                        pairedLength = length - 1
                        result[pairedLength] = (chars[pairedLength].code - shift).toChar()
                    } else {
                        pairedLength = length
                    }
                    // A pairedLength of 0 skips the loop, leaving only the trailing character, if
                    // any, to the XOR pass.
                    if (pairedLength > 1) {
                        state.index = 0
                        val step = stateB + 13
                        stateA = step % 128
                        val stepParity = step % 2
                        while (state.index < pairedLength) {
                            state.firstChar = chars[state.index]
                            state.secondChar = chars[state.index + 1]
                            // Two identical characters are not looked up in the grid; each is
                            // shifted back by shift on its own.
                            if (state.firstChar == state.secondChar) {
                                val pairStep = stateA + 21
                                stateB = pairStep % 128
                                val pairParity = pairStep % 2
                                result[state.index] = (state.firstChar.code - shift).toChar()
                                result[state.index + 1] = (state.secondChar.code - shift).toChar()
                            } else {
                                var locatedColumn = 0
                                try {
                                    val args = arrayOfNulls<Any?>(13)
                                    args[12] = state
                                    args[11] = charValue.code
                                    args[10] = state
                                    args[9] = state
                                    args[8] = charValue.code
                                    args[7] = state
                                    args[6] = state
                                    args[5] = charValue.code
                                    args[4] = state
                                    args[3] = state
                                    args[2] = charValue.code
                                    args[1] = state
                                    args[0] = state
                                    // This reflective call is given the state and the width
                                    // several times and returns a column; it is expected to fill
                                    // state's row and column fields, since the branches below read
                                    // them.
                                    var method = ReflectionCache.methods.get(33825412)
                                    if (method == null) {
                                        val nameLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4
                                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                        val targetClass = ReflectionCache.resolveClass(nameLength, (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 1611, (65419 - ExpandableListView.getPackedPositionGroup(0L)).toChar()) as Class<*>
                                        val firstByte = DecodedLogAction.encodedBytes[0]
                                        val seedByte = firstByte
                                        val name = arrayOfNulls<Any?>(1)
                                        decodeName((firstByte - 1).toByte(), seedByte.toShort(), (-seedByte).toByte(), name)
                                        method = targetClass.getMethod(name[0] as String, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                        ReflectionCache.methods.put(33825412, method)
                                    }
                                    locatedColumn = (method as Method).invoke(null, *args) as Int
                                } catch (error: Throwable) {
                                    // Unlike the other reflective calls, a failure here is
                                    // rethrown at once, unwrapping the reflective wrapper's cause
                                    // when there is one.
                                    val cause = error.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw error
                                }
                                // When the returned column equals the second character's column,
                                // the first index comes from another reflective call, while the
                                // second index is computed directly from the stored row and
                                // column.
                                if (locatedColumn == state.secondColumn) {
                                    var firstIndex = 0
                                    try {
                                        val args = arrayOfNulls<Any?>(11)
                                        args[10] = state
                                        args[9] = charValue.code
                                        args[8] = state
                                        args[7] = charValue.code
                                        args[6] = charValue.code
                                        args[5] = state
                                        args[4] = state
                                        args[3] = charValue.code
                                        args[2] = charValue.code
                                        args[1] = state
                                        args[0] = state
                                        var method = ReflectionCache.methods.get(1801869758)
                                        if (method == null) {
                                            method = (ReflectionCache.resolveClass(View.MeasureSpec.getSize(0) + 17, TextUtils.lastIndexOf("", '0', 0, 0) + 39, (View.MeasureSpec.getSize(0) + 12036).toChar()) as Class<*>).getMethod("", Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                            ReflectionCache.methods.put(1801869758, method)
                                        }
                                        firstIndex = (method as Method).invoke(null, *args) as Int
                                    } catch (error: Throwable) {
                                        failure = error
                                        break@decode
                                    }
                                    val secondIndex = state.secondRow * charValue.code + state.secondColumn
                                    result[state.index] = table[firstIndex]
                                    result[state.index + 1] = table[secondIndex]
                                } else {
                                    if (state.firstRow == state.secondRow) {
                                        // Same-row pairs move one column left with wraparound:
                                        // width 5 and column 0 give (0 + 5 - 1) % 5 = 4.
                                        state.firstColumn = (state.firstColumn + charValue.code - 1) % charValue.code
                                        state.secondColumn = (state.secondColumn + charValue.code - 1) % charValue.code
                                        val firstIndex = state.firstRow * charValue.code + state.firstColumn
                                        val secondIndex = state.secondRow * charValue.code + state.secondColumn
                                        result[state.index] = table[firstIndex]
                                        result[state.index + 1] = table[secondIndex]
                                    } else {
                                        // Different rows and columns swap columns: the first
                                        // character at row 1, column 3 and the second at row 2,
                                        // column 0 decode to row 1, column 0 and row 2, column 3.
                                        val firstIndex = state.firstRow * charValue.code + state.secondColumn
                                        val secondIndex = state.secondRow * charValue.code + state.firstColumn
                                        result[state.index] = table[firstIndex]
                                        result[state.index + 1] = table[secondIndex]
                                    }
                                }
                            }
                            state.index += 2
                        }
                    }
                    // The final XOR with 0x359a is applied to every position, including the
                    // unpaired last one and the pairs that were only shifted.
                    for (position in 0 until length) {
                        val step = stateA + 11
                        stateB = step % 128
                        val stepParity = step % 2
                        result[position] = (result[position].code xor 0x359a).toChar()
                    }
                    out[0] = String(result)
                    return
                } while (false)
                // Reached only via break@decode; the reflective wrapper's cause is thrown in
                // preference to the wrapper itself.
                val cause = failure!!.cause
                if (cause != null) {
                    throw cause
                } else {
                    throw failure!!
                }
            } catch (undeclared: Throwable) {
                throw undeclared
            }
        }

        // Rebuilds a method name from the encoded byte table.
        private fun decodeName(shift: Byte, seed: Short, offset: Byte, out: Array<Any?>) {
            // Output bytes are a running sum: the first byte is the low byte of seed * 6 + 103,
            // and each later byte adds the next source byte.
            var value = seed * 6 + 103
            val source = encodedBytes
            // The name length depends only on shift. For example, shift -1 gives size 4, which
            // writes four bytes and reads three deltas.
            var size = 1 - shift * 3
            // Reading starts just after offset + 4, because position is incremented before each
            // delta is read.
            var position = offset + 4
            val bytes = ByteArray(size)
            var index: Int
            if (source == null) {
                index = 0
                value = position + size
            } else {
                index = 0
            }
            // Each pass stores a byte before checking whether the name is complete, so exactly
            // size bytes are written.
            while (true) {
                position++
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to the
                    // char with the same unsigned value, 0 to 255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // Only reads made after the first byte can go past the end of encodedBytes, which
                // would throw an index exception.
                val delta = source!![position]
                index = next
                value += delta
            }
        }
    }
    /**
     * Updates the shared counters and then logs; logging happens before the parity check.
     */
    override fun invoke(element: LogElement) {
        val parity = 2 % 2
        val next = stateD + 47
        stateC = next % 128
        val nextParity = next % 2
        logDecoded(element)
        if (nextParity != 0) {
            val fault = 77 / 0
        }
    }
    /**
     * Decodes the message into a one-slot output array, then logs it with the flag appended.
     */
    private fun logDecoded(element: LogElement) {
        val parity = 2 % 2
        val flag = enabled
        val builder = StringBuilder()
        val chars = charArrayOf()
        // The shift is 106 plus Color.blue(0), the blue channel of the colour value 0.
        val shift = (Color.blue(0) + 106).toByte()
        val length = 10 - TextUtils.lastIndexOf("", '0', 0)
        val out = arrayOfNulls<Any>(1)
        decodeString(chars, shift, length, out)
        // The decoded text is interned before being appended to the builder, so repeated calls
        // reuse one String instance for the prefix.
        element.log(builder.append((out[0] as String).intern()).append(flag).toString())
        // This counter step runs after the log call, so the message has already been written
        // whatever its parity is.
        val step = stateD + 41
        stateC = step % 128
        if (step % 2 != 0) {
            val fault = 23 / 0
        }
    }
}
