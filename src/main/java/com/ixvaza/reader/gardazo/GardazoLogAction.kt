/*
 * Logs a list of EMV application entries against a LogElement under a label that is decoded at
 * runtime rather than stored as plain text. The call runs invoke, then logDecoded, then
 * decodeChars, and finally LogElement.log. decodeChars first maps every entry of a static char
 * table, and the key char, through a reflectively resolved int-to-char method. It then undoes a
 * pairwise grid substitution and XORs each char. Every reflective lookup is memoised in
 * ClassResolver.methodCache under an integer id, so later calls skip class and method resolution.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.EmvAppIndexed
import java.lang.reflect.Method
import support.CipherState
import support.ClassResolver

/**
 * Implements the function type (LogElement) -> Unit, so an instance can be passed wherever such a
 * callback is expected; the entries list is fixed at construction and logged on each call.
 */
internal class GardazoLogAction(private val entries: List<EmvAppIndexed>) : (LogElement) -> Unit {
    /**
     * Decodes the label into a one-slot out array and then logs entries under it.
     */
    private fun logDecoded(element: LogElement) {
        val counter = callCounter + 75
        // The shared counters are kept in 0..127 by taking each sum modulo 128.
        invokeCounter = counter % 128
        val encoded = charArrayOf()
        val offset = (93 - View.resolveSizeAndState(0, 0, 0)).toByte()
        val length = 4 - ExpandableListView.getPackedPositionChild(0L)
        val out = arrayOfNulls<Any>(1)
        // decodeChars reports its result through out[0] instead of a return value, so the cast on
        // the next line relies on that slot being filled.
        decodeChars(encoded, offset, length, out)
        // Interning makes repeated logs with the same decoded label share one String instance.
        element.log((out[0] as String).intern(), entries)
        val next = callCounter + 3
        invokeCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Entry point for the function type; all work is delegated to logDecoded.
     */
    override fun invoke(logElement: LogElement) {
        val counter = callCounter + 41
        invokeCounter = counter % 128
        logDecoded(logElement)
        val next = invokeCounter + 45
        // The counter update happens after logging, so an exception from logDecoded leaves
        // callCounter unchanged.
        callCounter = next % 128
    }

    companion object {

        /**
         * decodeStepCounter and decodeLoopCounter are updated inside the pair loop of decodeChars;
         * their parity chooses where pairing starts and which neighbour forms a pair.
         */
        private var decodeStepCounter: Int = 0
        private var decodeLoopCounter: Int = 1
        private var callCounter: Int = 0
        private var invokeCounter: Int = 1
        /**
         * Read by decodeName starting at index start + 5, one byte per output char after the
         * first.
         */
        private val byteTable: ByteArray = byteArrayOf()
        private const val keyMask: Int = 244
        /**
         * Cipher grid read row by row: the cell at a row and column sits at row * key + column,
         * where key is the decoded width.
         */
        private var charTable: CharArray = charArrayOf()
        /**
         * Passed through the same reflective mapping as the table entries to yield the grid width
         * used by decodeChars.
         */
        private var charKey: Char = '\u50bb'

        // Builds a reflective method name from byteTable and writes it to out[0]
        private fun decodeName(start: Int, lengthSeed: Short, valueSeed: Short, out: Array<Any?>) {
            // index is incremented before each table read, so the first byte consumed is
            // table[start + 5].
            var index = start + 4
            val table = byteTable
            var value = valueSeed * 6 + 103
            // Output length is lengthSeed * 3 + 1; for example, lengthSeed 2 yields 7 chars.
            val size = lengthSeed * 3 + 1
            val nameBytes = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                nameBytes[position] = value.toByte()
                // Each byte after the first is the previous value minus the next table byte,
                // truncated to 8 bits when stored.
                index++
                if (next == size) {
                    // Each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(size) { (nameBytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                val b = table[index]
                position = next
                value = -b + value
            }
        }

        // Decodes a pair-substituted string through the cipher table and writes it to out[0]
        private fun decodeChars(input: CharArray, offset: Byte, length: Int, out: Array<Any?>) {
            // CipherState carries the pair position, the two chars being decoded and their rows
            // and columns between this method and the reflective helpers.
            val state = CipherState()
            var table = charTable
            val mapped = CharArray(table.size)
            // Every table entry is mapped separately, so the grid used below is the mapped copy
            // and charTable itself is left untouched.
            for (position in table.indices) {
                val c = table[position]
                val mappedChar: Char = try {
                    val args = arrayOf<Any?>(c.code)
                    // The same cache id is used for the key lookup below, so once this branch has
                    // stored the method, that lookup finds it in the cache.
                    var method = ClassResolver.methodCache.get(-575367556)
                    if (method == null) {
                        val nameLength = Color.argb(0, 0, 0, 0) + 18
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ClassResolver.resolveClass(
                            nameLength,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1285,
                            (7695 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                        ) as Class<*>
                        val first = (-1).toByte()
                        val second = (first + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toShort(), second.toShort(), nameOut)
                        // The resolved method takes one primitive int and is invoked statically
                        // with a null receiver; its result is cast to Char.
                        method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in a wrapper exception, so the underlying cause is
                    // rethrown when present.
                    throw e.cause ?: e
                }
                mapped[position] = mappedChar
            }
            // From here on, grid lookups use the mapped chars.
            table = mapped
            val key: Char = try {
                val args = arrayOf<Any?>(charKey.code)
                var method = ClassResolver.methodCache.get(-575367556)
                if (method == null) {
                    val owner = ClassResolver.resolveClass(
                        18 - (ViewConfiguration.getTouchSlop() shr 8),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 1285,
                        (7695 - TextUtils.indexOf("", "", 0)).toChar()
                    ) as Class<*>
                    val first = (-1).toByte()
                    val second = (first + 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), second.toShort(), second.toShort(), nameOut)
                    method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(-575367556, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With an odd length, the last char has no partner: it is only shifted down by offset,
            // and pairing stops before it.
            val result = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (input[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // Pairs are decoded only when at least two chars remain for pairing.
            if (pairEnd > 1) {
                val start = decodeStepCounter + 55
                decodeLoopCounter = start % 128
                // An even counter sum starts pairing at index 1, an odd one at index 0.
                state.index = if (start % 2 == 0) 1 else 0
                while (state.index < pairEnd) {
                    val step = decodeLoopCounter + 51
                    decodeStepCounter = step % 128
                    l2@ do {
                        if (step % 2 != 0) {
                            state.firstChar = input[state.index]
                            state.secondChar = input[state.index - 1]
                            // A pair of identical chars skips the grid and is only shifted by
                            // offset, much like the unpaired last char.
                            if (state.firstChar == state.secondChar) {
                                result[state.index] = (state.firstChar.code - offset).toChar()
                                result[state.index + 1] = (state.secondChar.code - offset).toChar()
                                break@l2
                            }
                        } else {
                            state.firstChar = input[state.index]
                            state.secondChar = input[state.index + 1]
                            if (state.firstChar == state.secondChar) {
                                result[state.index] = (state.firstChar.code - offset).toChar()
                                result[state.index + 1] = (state.secondChar.code - offset).toChar()
                                break@l2
                            }
                        }
                        // The helper receives the shared state and the key width and returns a
                        // column; it is compared with state.secondColumn to pick one of three grid
                        // rules.
                        val column: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, key.code, state, state, key.code, state,
                                state, key.code, state, state, key.code, state
                            )
                            var method = ClassResolver.methodCache.get(33825412)
                            if (method == null) {
                                val owner = ClassResolver.resolveClass(
                                    ImageFormat.getBitsPerPixel(0) + 5,
                                    TextUtils.getOffsetAfter("", 0) + 1612,
                                    (65419 - Color.red(0)).toChar()
                                ) as Class<*>
                                val first = (-1).toByte()
                                val second = (first + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toShort(), (second + 1).toShort(), nameOut)
                                method = owner.getMethod(
                                    nameOut[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ClassResolver.methodCache.put(33825412, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the column matches, the first cell index comes from a second
                        // reflective helper, and the second cell is read straight from the stored
                        // row and column.
                        if (column == state.secondColumn) {
                            val counter = decodeStepCounter + 117
                            decodeLoopCounter = counter % 128
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state
                                )
                                var method = ClassResolver.methodCache.get(1801869758)
                                if (method == null) {
                                    val nameLength = 17 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                    val classIndex = View.MeasureSpec.getMode(0) + 38
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    method = (ClassResolver.resolveClass(
                                        nameLength,
                                        classIndex,
                                        ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 12035).toChar()
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ClassResolver.methodCache.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one left with wraparound, because adding
                            // key - 1 before the modulo avoids a negative result; with key 5,
                            // column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Different row and column: the pair swaps columns, so each char takes
                            // the cell in its own row under the other char's column.
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    } while (false)
                    // Advances to the next pair; the loop ends once index reaches pairEnd.
                    state.index += 2
                }
            }
            // A final XOR with 0x359a is applied to every output char, including passthrough and
            // unpaired ones.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            // The decoded text is handed back in the caller's one-slot array.
            out[0] = String(result)
        }
    }
}
