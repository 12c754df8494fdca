/*
 * Writes a text prefix followed by the flag value to a log element, rebuilding the prefix each
 * time it logs. invoke moves the shared counters around logFlag. logFlag derives a shift and a
 * length from system calls and passes them to decodeChars. decodeChars maps a substitution grid
 * and a key character through methods found by reflection and cached in ReflectionSupport.cache.
 * It then reverses a pairwise grid substitution over its input and XOR-masks the characters.
 * decodeBytes builds the reflected method names from running sums over cipherBytes.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionSupport

internal class QposCallbackFlagLogEntry(private val flag: Boolean): (LogElement) -> Unit {
    /**
     * The counters advance before and after logFlag. Starting from stateA 0, stateB becomes 53 and
     * stateA ends at 86, replacing the value logFlag stored.
     */
    override fun invoke(element: LogElement) {
        stateB = (stateA + 53) % 128
        logFlag(element)
        stateA = (stateB + 33) % 128
    }

    private fun logFlag(element: LogElement) {
        // compareTo returns -1, 0 or 1, so shift is 35, 34 or 33, and a positive CPU time gives
        // 33.
        val shift = (34 - Process.getElapsedCpuTime().compareTo(0L)).toByte()
        // A positive zoom-controls timeout makes the length 9, an odd count, so decodeChars
        // handles its last character on its own.
        val length = 10 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
        // intern returns the canonical String instance, and the Boolean is appended as true or
        // false.
        element.log(decodeChars(charArrayOf(), shift, length).intern() + flag)
        // With stateB at 53 the step is 70, which is even, so the branch below is not taken.
        val step = stateB + 17
        stateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Counters and tables live here, so every instance reads and updates the same values.
     */
    private companion object {
        private val cipherBytes = byteArrayOf()
        private val cipherSeed: Int = 220
        private  var stateIndex = 0
        private var stateStep = 1
        private var stateA = 0
        private var stateB = 1
        /**
         * Mapped through the reflected per-character method to give token, the row width of the
         * substitution grid.
         */
        private var keyChar = 0x50bb.toChar()
        /**
         * Grid read row by row; decodeChars works on a mapped copy and leaves this array
         * unchanged.
         */
        private var decodeTable = charArrayOf()

        // Rebuilds a string from [chars]: pairwise lookups in the substitution table, then a per-character XOR mask.
        private fun decodeChars(chars: CharArray, shift: Byte, length: Int): String {
            // Holds the current pair's position and characters. The reflected helpers receive it,
            // and the row and column fields read later are not assigned anywhere else in this
            // loop.
            val state = CipherState()
            var table: CharArray? = decodeTable
            if (table != null) {
                // Each grid entry goes through the method cached under -575367556, filling a copy
                // so the shared grid is not modified.
                val copy = CharArray(table.size)
                stateIndex = (stateStep + 109) % 128
                for (i in table.indices) {
                    val code = table[i].code
                    copy[i] = unwrapping {
                        // The cache keeps each resolved Method under an integer key, so class
                        // loading and name building happen only on the first miss.
                        var method = ReflectionSupport.cache.get(-575367556)
                        if (method == null) {
                            val owner = ReflectionSupport.loadClass(
                                18 - Color.alpha(0),
                                1285 - TextUtils.getOffsetBefore("", 0),
                                (Process.getElapsedCpuTime().compareTo(0L) + 7694).toChar()
                            ) as Class<*>
                            // The method name comes from decodeBytes, seeded from the first cipher
                            // byte and its negation.
                            val first = cipherBytes[0]
                            val second = (-first).toByte()
                            method = owner.getMethod(
                                decodeBytes(first, second, (second + 1).toByte().toShort()),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionSupport.cache.put(-575367556, method)
                        }
                        (method as Method).invoke(null, code) as Char
                    }
                }
                table = copy
            }
            // Uses the same cache key as the grid mapping, so whichever lookup runs first resolves
            // the method for both.
            val token: Char = unwrapping {
                var method = ReflectionSupport.cache.get(-575367556)
                if (method == null) {
                    val owner = ReflectionSupport.loadClass(
                        SystemClock.uptimeMillis().compareTo(0L) + 17,
                        AndroidCharacter.getMirror('0').code + 1237,
                        (ExpandableListView.getPackedPositionGroup(0L) + 7695).toChar()
                    ) as Class<*>
                    val first = cipherBytes[0]
                    val second = (-first).toByte()
                    method = owner.getMethod(
                        decodeBytes(first, second, (second + 1).toByte().toShort()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionSupport.cache.put(-575367556, method)
                }
                (method as Method).invoke(null, keyChar.code) as Char
            }
            val output = CharArray(length)
            val limit: Int
            // An odd length leaves one unpaired character, which is only shifted down. For
            // example, length 9 sets limit to 8 and output[8] to chars[8] minus shift.
            if (length % 2 != 0) {
                limit = length - 1
                output[limit] = (chars[limit].code - shift).toChar()
            } else {
                limit = length
            }
            if (limit > 1) {
                state.position = 0
                while (state.position < limit) {
                    state.firstChar = chars[state.position]
                    state.secondChar = chars[state.position + 1]
                    // Two equal characters cannot form a grid pair, so each is simply shifted down
                    // by shift.
                    if (state.firstChar == state.secondChar) {
                        output[state.position] = (state.firstChar.code - shift).toChar()
                        output[state.position + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // The helper returns a column value that is compared with secondColumn to
                        // choose one of three cases below.
                        val column: Int = unwrapping {
                            var method = ReflectionSupport.cache.get(33825412)
                            if (method == null) {
                                val owner = ReflectionSupport.loadClass(
                                    4 - TextUtils.getOffsetAfter("", 0),
                                    1611 - TextUtils.indexOf("", '0', 0),
                                    (SystemClock.uptimeMillis().compareTo(0L) + 65418).toChar()
                                ) as Class<*>
                                val first = cipherBytes[0]
                                val second = (-first).toByte()
                                method = owner.getMethod(
                                    decodeBytes((first - 1).toByte(), second, (second + 1).toByte().toShort()),
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionSupport.cache.put(33825412, method)
                            }
                            (method as Method).invoke(
                                null,
                                state, state, token.code,
                                state, state, token.code,
                                state, state, token.code,
                                state, state, token.code,
                                state
                            ) as Int
                        }
                        if (column == state.secondColumn) {
                            // Same-column case: the first index comes from another reflected
                            // helper, and the second is taken directly from secondRow and
                            // secondColumn.
                            val firstIndex: Int = unwrapping {
                                var method = ReflectionSupport.cache.get(1801869758)
                                if (method == null) {
                                    method = (ReflectionSupport.loadClass(
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 17,
                                        38 - TextUtils.indexOf("", "", 0, 0),
                                        (12035 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionSupport.cache.put(1801869758, method)
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, token.code, token.code,
                                    state, state, token.code, token.code,
                                    state, token.code, state
                                ) as Int
                            }
                            // Cells are addressed as row * token + column, so token is the row
                            // width.
                            val secondIndex = state.secondRow * token.code + state.secondColumn
                            output[state.position] = table!![firstIndex]
                            output[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same-row case: both columns move one step left with wrap-around.
                            // With token 5, column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + token.code - 1) % token.code
                            state.secondColumn = (state.secondColumn + token.code - 1) % token.code
                            val firstIndex = state.firstRow * token.code + state.firstColumn
                            val secondIndex = state.secondRow * token.code + state.secondColumn
                            output[state.position] = table!![firstIndex]
                            output[state.position + 1] = table[secondIndex]
                        } else {
                            // Rectangle case: each character takes the other's column within its
                            // own row.
                            val firstIndex = state.firstRow * token.code + state.secondColumn
                            val secondIndex = state.secondRow * token.code + state.firstColumn
                            output[state.position] = table!![firstIndex]
                            output[state.position + 1] = table[secondIndex]
                            stateIndex = (stateStep + 123) % 128
                        }
                    }
                    // Pairs are consumed two at a time up to limit, which is always even.
                    state.position += 2
                }
            }
            // The final mask pass covers the whole output, including the unpaired last character.
            var index = 0
            while (index < length) {
                // stateStep stays 1 in this file, so step is 12 and even. Every character gets the
                // 0x359A mask, and the index advances by one.
                val step = stateStep + 11
                stateIndex = step % 128
                if (step % 2 != 0) {
                    output[index] = output[index].code.mix16().toChar()
                    index += 32
                    continue
                }
                output[index] = output[index].code.mix14().toChar()
                index++
            }
            return String(output)
        }

        // Builds a method name from the running sum of [cipherBytes].
        private fun decodeBytes(offset: Byte, seed: Byte, half: Short): String {
            // The output holds count + 1 bytes, one for each index from 0 through count.
            val count = half * 2
            // acc is the running value written at each step, and an offset of 0 starts it at 109.
            var acc = 109 - offset * 6
            val seedBytes = cipherBytes
            var phase = seed + 4
            val out = ByteArray(count + 1)
            var index = -1
            if (seedBytes == null) {
                acc = -acc + phase
                index = -1
            }
            // Each pass writes acc and then subtracts the next cipher byte from it. phase is
            // advanced before use, so the first byte read is seedBytes[seed + 5].
            while (true) {
                index++
                phase++
                out[index] = acc.toByte()
                if (index == count) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has count + 1
                    // characters.
                    return out.toString(Charsets.ISO_8859_1)
                }
                acc = -seedBytes[phase] + acc
            }
        }

        // Reflection failures surface as their cause when there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // rethrowing its cause exposes the underlying failure.
                throw e.cause ?: e
            }

        /**
         * Fixed XOR masks: applying the same mask twice restores the original value.
         */
        private fun Int.mix16(): Int = this xor 0x3064
        private fun Int.mix14(): Int = this xor 0x359A
    }

}
