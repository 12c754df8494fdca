/*
 * Writes one log line to a LogElement: a text label built at call time by decode, followed by the
 * integer captured in the constructor. invoke calls logValue, which asks decode for the label and
 * appends the value. decode looks up its helper methods by reflection and stores each Method in
 * ReflectionLoader.methodCache under a fixed integer key, so each is resolved only once.
 * decodeName builds the names used for those lookups from nameData. The four counters in the
 * companion object are shared by every instance, changed on each call, and kept in 0..127 by the
 * modulo.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionLoader

/** Writes a decoded label followed by the captured value to the given log element. */
internal class EmvAdapterValueLogChild(private val loggedValue: Int) : (LogElement) -> Unit {

    /**
     * Each counter step adds a constant to the other counter and reduces it mod 128; for example,
     * with logStateB at 1 the first line sets logStateA to (1 + 91) % 128 = 92.
     */
    override fun invoke(element: LogElement) {
        logStateA = (logStateB + 91) % 128
        logValue(element)
        logStateA = (logStateB + 23) % 128
    }

    /**
     * decode returns its text through the one-slot result array. The label is interned and then
     * the value is appended, so a label "X" and a value 42 give the line "X42".
     */
    private fun logValue(element: LogElement) {
        val value = loggedValue
        val builder = StringBuilder()
        val encoded = charArrayOf()
        // This byte is subtracted from the character code of every unpaired character and of every
        // equal pair in decode.
        val shift = (104 - TextUtils.getCapsMode("", 0, 0)).toByte()
        // This sets how many characters decode produces and how far it reads into encoded.
        val length = TextUtils.indexOf("", '0', 0) + 12
        val result = arrayOfNulls<Any>(1)
        decode(encoded, shift, length, result)
        element.log(builder.append((result[0] as String).intern()).append(value).toString())
        // The sum is reduced mod 128 into logStateB, which the next invoke reads to set logStateA.
        val next = logStateA + 3
        logStateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * decodeName reads this array as a run of deltas. It indexes it only when the name is
         * longer than one byte.
         */
        private val nameData: ByteArray? = byteArrayOf()
        /**
         * These decode counters are shared across calls and only ever hold values reduced mod 128.
         */
        private var decodeStateA = 0
        private var decodeStateB = 1
        private var logStateA = 0
        private var logStateB = 1
        /**
         * The key is converted by the same reflected method as the table characters. The code of
         * the converted character is then used as the grid width.
         */
        private val cipherKey = '\u50bc'
        /**
         * The grid is read row by row with width key.code, so a cell sits at row * key.code +
         * column.
         */
        private val cipherTable: CharArray? = charArrayOf()

        /** Decodes an obfuscated string by pairwise substitution over a character table. */
        private fun decode(encoded: CharArray, shift: Byte, length: Int, result: Array<Any?>) {
            // CipherState carries the pair position and the two current characters. The branches
            // below also read its row and column fields.
            val state = CipherState()
            // When the table is present, every character is replaced by the result of the
            // reflected single-int method before any lookup. The grid is then indexed in its
            // converted form.
            var table = cipherTable
            if (table != null) {
                val size = table.size
                val converted = CharArray(size)
                for (index in 0 until size) {
                    val original = table[index]
                    converted[index] = try {
                        // A cache hit skips loadClass, decodeName and getMethod. On a miss the
                        // resolved Method is stored under the same key for later calls.
                        var method = ReflectionLoader.methodCache[-575367556]
                        if (method == null) {
                            val owner = ReflectionLoader.loadClass(
                                (ViewConfiguration.getTouchSlop() shr 8) + 18,
                                Color.argb(0, 0, 0, 0) + 1285,
                                (ImageFormat.getBitsPerPixel(0) + 7696).toChar(),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionLoader.methodCache[-575367556] = method
                        }
                        (method as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        // The callee's own exception is rethrown instead of its reflective
                        // wrapper, or the caught throwable itself when it has no cause.
                        throw e.cause ?: e
                    }
                }
                table = converted
            }
            // This uses the same cache key as the table conversion, so the key and the table
            // characters pass through the same method.
            val key = try {
                var method = ReflectionLoader.methodCache[-575367556]
                if (method == null) {
                    val owner = ReflectionLoader.loadClass(
                        18 - Color.alpha(0),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1285,
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 7695).toChar(),
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionLoader.methodCache[-575367556] = method
                }
                (method as Method).invoke(null, cipherKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With an odd length the last character has no partner, so it is shifted alone and
            // pairing stops before it. For example, length 5 gives pairEnd 4, shifts encoded[4] by
            // itself, and pairs positions 0–1 and 2–3.
            val output = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                output[pairEnd] = (encoded[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // The pair loop runs only when at least one full pair exists.
            if (pairEnd > 1) {
                decodeStateB = (decodeStateA + 121) % 128
                state.index = 0
                decodeStateB = (decodeStateA + 57) % 128
                while (state.index < pairEnd) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // Two equal characters bypass the grid, and each is shifted on its own.
                    if (state.firstChar == state.secondChar) {
                        decodeStateA = (decodeStateB + 71) % 128
                        output[state.index] = (state.firstChar.code - shift).toChar()
                        output[state.index + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // The row and column fields of state are read after this call, so the
                        // three branches below depend on what it leaves there. Its Int result is
                        // compared with secondColumn.
                        val column = try {
                            var method = ReflectionLoader.methodCache[33825412]
                            if (method == null) {
                                val owner = ReflectionLoader.loadClass(
                                    3 - TextUtils.indexOf("", '0'),
                                    1611 - TextUtils.lastIndexOf("", '0', 0),
                                    (65419 - KeyEvent.normalizeMetaState(0)).toChar(),
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 1, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java,
                                )
                                ReflectionLoader.methodCache[33825412] = method
                            }
                            (method as Method).invoke(
                                null,
                                state, state, key.code,
                                state, state, key.code,
                                state, state, key.code,
                                state, state, key.code,
                                state,
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In the same-column case only the first cell comes from a reflected call.
                        // The second is computed directly from secondRow and secondColumn.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                var method = ReflectionLoader.methodCache[1801869758]
                                if (method == null) {
                                    val classLength = 16 - TextUtils.indexOf("", '0', 0)
                                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                    method = (ReflectionLoader.loadClass(
                                        classLength,
                                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 39,
                                        (12036 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                    )
                                    ReflectionLoader.methodCache[1801869758] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, key.code, key.code,
                                    state, state, key.code, key.code,
                                    state, key.code, state,
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        }
                    }
                    // The index moves by a whole pair, so the loop stops exactly at pairEnd.
                    state.index += 2
                }
            }
            // Every output character, including an unpaired last one, is XORed with the same fixed
            // mask after substitution.
            for (position in 0 until length) {
                output[position] = (output[position].code xor 0x359a).toChar()
            }
            val text = String(output)
            val next = decodeStateB + 87
            decodeStateA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            // result[0] is only written when the preceding check does not throw.
            result[0] = text
        }

        /** Builds a short method name from the running sums over [nameData]. */
        private fun decodeName(first: Byte, second: Short, third: Int, result: Array<Any?>) {
            // Every call in this class passes first = 0, so the length is 1. The loop then stores
            // current as the only byte and returns before it reads nameData.
            val length = first * 4 + 1
            // position starts here and is incremented before each read, so the first delta read is
            // nameData[position + 1].
            var position = 3 - second * 2
            var current = third * 6 + 103
            val data = nameData
            val bytes = ByteArray(length)
            var index = 0
            // Without data, the starting byte is taken from position and length instead of from
            // third.
            if (data == null) {
                current = position + length
            }
            while (true) {
                position++
                val nextIndex = index + 1
                // Only the low 8 bits of current are kept, so running sums above 127 wrap.
                bytes[index] = current.toByte()
                if (nextIndex == length) {
                    // Each byte becomes one character with a zero high byte.
                    result[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each further byte is the previous running value plus the next delta. The !!
                // requires nameData to be present whenever the length is above one.
                val delta = data!![position]
                index = nextIndex
                current = delta + current
            }
        }
    }
}
