/*
 * Declares a field-less sign-up event whose companion computes defaultEventName once, at class
 * load. bytesDecode first maps each keyTable char through a reflective helper and derives a grid
 * width the same way from keyChar. It then works through the input two chars at a time, choosing
 * table cells from row and column positions held in a shared CharPairState. A final pass XORs each
 * char with one of two masks. initKeys must run before bytesDecode, because both the table and
 * keyChar are read from companion fields.
 */
package com.ixvaza.core.analytics.analytics_public.events

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import support.CharPairState
import support.ReflectCache

class SignUpEvent : Event {

    companion object {
        /**
         * Its helper-mapped code becomes the grid width used in every cell index, row*width +
         * column.
         */
        private var keyChar: Char = '\u0000'
        /**
         * When null, the table-mapping step is skipped; initKeys replaces it with a non-null
         * array.
         */
        private var keyTable: CharArray? = null
        private val encodedBytes: ByteArray = ByteArray(0)
        private const val encodedBase: Int = 131
        private var loopCounter: Int = 0
        private var loopState: Int = 1
        private var flowState: Int = 0
        private var flowSeed: Int = 1

        private fun initKeys() {
            keyChar = '\u50bb'
            keyTable = CharArray(0)
        }

        // Decodes an encoded string with a pair substitution over the key table, then an XOR pass.
        private fun bytesDecode(encoded: CharArray, shift: Byte, length: Int, result: Array<Any?>) {
            // firstRow, secondRow and, in most branches, the columns are read below without being
            // set in this method; they are only available after the state has been passed to the
            // reflective helpers.
            val state = CharPairState()
            var table = keyTable
            // Each char is mapped into a fresh array, so the keyTable field itself is never
            // changed.
            if (table != null) {
                val tableLength = table.size
                val decodedTable = CharArray(tableLength)
                for (i0 in 0 until tableLength) {
                    val step = loopCounter + 1
                    loopState = step % 128
                    val keySalt = table[i0]
                    val keySaltChar: Char
                    try {
                        val parameters = arrayOf<Any?>(keySalt.code)
                        var cached: Any? = ReflectCache.methods.get(-575367556)
                        if (cached == null) {
                            val owner = ReflectCache.loadClass(
                                TextUtils.indexOf("", '0') + 19,
                                TextUtils.getOffsetAfter("", 0) + 1285,
                                (7695 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, nameOut)
                            cached = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectCache.methods.put(-575367556, cached)
                        }
                        keySaltChar = (cached as Method).invoke(null, *parameters) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    decodedTable[i0] = keySaltChar
                }
                table = decodedTable
            }
            val keychar0 = keyChar
            val width: Int
            try {
                val parameters = arrayOf<Any?>(keychar0.code)
                var cached: Any? = ReflectCache.methods.get(-575367556)
                if (cached == null) {
                    val owner = ReflectCache.loadClass(
                        Color.blue(0) + 18,
                        1285 - Gravity.getAbsoluteGravity(0, 0),
                        (7695 - TextUtils.getOffsetBefore("", 0)).toChar(),
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(0, 1, 0, nameOut)
                    cached = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectCache.methods.put(-575367556, cached)
                }
                // The width is the code of the mapped keyChar, so a cell at row r and column c
                // sits at index r*width + c.
                width = ((cached as Method).invoke(null, *parameters) as Char).code
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            // encoded must hold at least length chars, since indexes up to length - 1 are read.
            val decoded = CharArray(length)
            val pairEnd: Int
            // An odd trailing char is decoded alone by subtracting shift. For example, length 7
            // gives pairEnd 6: pairs sit at 0-1, 2-3 and 4-5, and char 6 is only shifted.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (encoded[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // When pairEnd is 0 or 1, no pairs are processed.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // A pair of equal chars is not looked up in the table; both are shifted down
                    // by shift, so with shift 49 a code of 100 becomes 51.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - shift).toChar()
                        decoded[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        val firstPosition: Int
                        try {
                            val parameters = arrayOf<Any?>(
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state,
                            )
                            var cached: Any? = ReflectCache.methods.get(33825412)
                            if (cached == null) {
                                val owner = ReflectCache.loadClass(
                                    TextUtils.lastIndexOf("", '0', 0) + 5,
                                    MotionEvent.axisFromString("") + 1613,
                                    (65419 - Color.red(0)).toChar(),
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, nameOut)
                                cached = owner.getMethod(
                                    nameOut[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java,
                                )
                                ReflectCache.methods.put(33825412, cached)
                            }
                            firstPosition = (cached as Method).invoke(null, *parameters) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        // Reaching this branch means the helper's result matches secondColumn, so
                        // one output char comes from the second helper's index and the other from
                        // the cell at secondRow and secondColumn.
                        if (firstPosition == state.secondColumn) {
                            val secondPosition: Int
                            try {
                                val parameters = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state,
                                )
                                var cached: Any? = ReflectCache.methods.get(1801869758)
                                if (cached == null) {
                                    // Unlike the other lookups, the method name here is given
                                    // inline instead of being built by decodeName.
                                    cached = (ReflectCache.loadClass(
                                        17 - Color.blue(0),
                                        Color.argb(0, 0, 0, 0) + 38,
                                        (TextUtils.lastIndexOf("", '0') + 12037).toChar(),
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                    )
                                    ReflectCache.methods.put(1801869758, cached)
                                }
                                secondPosition = (cached as Method).invoke(null, *parameters) as Int
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            val secondCell = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table!![secondPosition]
                            decoded[state.index + 1] = table[secondCell]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns step one to the left with wraparound; adding
                            // width - 1 before the modulo keeps the result non-negative, so with
                            // width 5, column 0 becomes 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstCell = state.firstRow * width + state.firstColumn
                            val secondCell = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table!![firstCell]
                            decoded[state.index + 1] = table[secondCell]
                        } else {
                            // Otherwise each char takes the other's column within its own row.
                            val firstCell = state.firstRow * width + state.secondColumn
                            val secondCell = state.secondRow * width + state.firstColumn
                            decoded[state.index] = table!![firstCell]
                            decoded[state.index + 1] = table[secondCell]
                            val step = loopState + 31
                            loopCounter = step % 128
                        }
                    }
                    // Advances by a whole pair.
                    state.index += 2
                }
            }
            var position = 0
            // loopCounter is not changed inside this loop, so one branch applies to the whole
            // pass; from the initial 0, step is 51, which is odd, so each char is XORed with
            // 0x359a and position advances by one.
            while (position < length) {
                val step = loopCounter + 51
                loopState = step % 128
                if (step % 2 == 0) {
                    decoded[position] = (decoded[position].code xor 0x990).toChar()
                    position += 126
                    continue
                }
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
                position++
            }
            // The decoded string is handed back through slot 0 of the caller's one-element array.
            result[0] = String(decoded)
        }

        @JvmField
        val defaultEventName: String

        init {
            initKeys()
            // shift is subtracted from each char, and length sets the output size.
            val shift = (49 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()
            val length = 7 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val parameters = arrayOfNulls<Any>(1)
            bytesDecode(CharArray(0), shift, length, parameters)
            // Interned, so equal strings share one pooled instance.
            defaultEventName = (parameters[0] as String).intern()
            // With flowSeed 1, step is 122, which is even, so the init block completes normally.
            val step = flowSeed + 121
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds a reflective method name from the encoded byte table.
        private fun decodeName(lengthSeed: Short, valueSeed: Int, offsetSeed: Byte, result: Array<Any?>) {
            val byteArray = encodedBytes
            // position starts at 3 - offsetSeed*2 and value at 109 - valueSeed*6; callers pass
            // valueSeed 1 or 0, giving 103 or 109 as the first byte.
            var position = 3 - offsetSeed * 2
            var value = 109 - valueSeed * 6
            val scaledLength = lengthSeed * 3
            val bytes = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            // index starts at -1 because it is incremented before each write; with lengthSeed 0,
            // last is 0, so the output is one byte long.
            var index = -1
            if (byteArray == null) {
                value += position
                index = -1
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // With hibyte 0, each byte becomes one char in the 0 to 255 range.
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += byteArray[position]
            }
        }
    }
}
