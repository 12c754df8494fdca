/*
 * Produces the name passed to the EmvBitStringDecoder constructor by decoding input two chars at a
 * time against a square character table, then XORing every char with 0x359a. decoderName calls
 * decode, which maps each alphabet char and encodedWidth through a cached reflective Int-to-Char
 * method to get the table and its side length. Each pair is then resolved by case: equal chars are
 * shifted by offset, a column match uses reflective helpers, a shared row shifts both columns
 * left, and other pairs swap columns. Rows, columns and the pair index live in a DecodeState
 * shared with those helpers.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

/**
 * decoderName runs while the superclass constructor argument is evaluated, so failures in decode
 * or its reflective lookups surface when an instance is created.
 */
class MobileCVMDecoder : EmvBitStringDecoder(decoderName(), false) {

    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 100
        private var flowCounterA = 0
        private var flowCounterB = 1
        /**
         * Mapped through the same reflective Int-to-Char method as the alphabet; the char code of
         * the result is the table's side length.
         */
        private var encodedWidth: Char = '\u50bd'
        private var alphabet: CharArray? = charArrayOf()

        fun decoderName(): String {
            val input = charArrayOf()
            // offset is subtracted from chars that skip the table: both chars of an equal pair,
            // and a trailing unpaired char.
            val offset = (25 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte()
            // getDefaultSize(0, 0) returns 0 for the unspecified measure spec 0, so length is 26,
            // the number of chars produced.
            val length = View.getDefaultSize(0, 0) + 26
            val out = arrayOfNulls<Any>(1)
            decode(input, offset, length, out)
            return (out[0] as String).intern()
        }

        // Decodes input pairwise against a square character table and stores the text in out[0].
        private fun decode(input: CharArray, offset: Byte, length: Int, out: Array<Any?>) {
            // state carries index, the current pair and their rows and columns between decode and
            // the reflective helpers that receive it.
            val state = DecodeState()
            // When alphabet is non-null, each char is mapped through a reflective Int-to-Char
            // method, and table points at the mapped copy that the lookups below index.
            var table = alphabet
            if (table != null) {
                val count = table.size
                val decoded = CharArray(count)
                for (index in 0 until count) {
                    val value: Char
                    try {
                        val args = arrayOf<Any?>(table[index].code)
                        // This key is shared with the width lookup below, so whichever runs first
                        // resolves the Method and the other reuses it from ReflectionCache.
                        var method = ReflectionCache.cache[-575367556]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 18,
                                1285 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (TextUtils.indexOf("", "") + 7695).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            methodName(0, 0, 0, nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(-575367556, method)
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps InvocationTargetException, so callers see
                        // the exception the invoked method threw.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                table = decoded
            }
            val width: Int
            try {
                val args = arrayOf<Any?>(encodedWidth.code)
                var method = ReflectionCache.cache[-575367556]
                if (method == null) {
                    val first = (android.os.Process.myPid() shr 22) + 18
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val type = ReflectionCache.loadClass(
                        first,
                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1284,
                        (Gravity.getAbsoluteGravity(0, 0) + 7695).toChar()
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    methodName(0, 0, 0, nameOut)
                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.cache.put(-575367556, method)
                }
                width = ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // result has length chars, so input must hold at least length chars.
            val result = CharArray(length)
            val evenLength: Int
            // An odd length leaves the last char unpaired: length 7 gives evenLength 6, pairs at
            // 0-1, 2-3 and 4-5, and index 6 shifted by offset alone.
            if (length % 2 != 0) {
                evenLength = length - 1
                result[evenLength] = (input[evenLength].code - offset).toChar()
            } else {
                evenLength = length
            }
            // With evenLength below 2 there are no pairs, and only the XOR pass below runs.
            if (evenLength > 1) {
                val flow = flowCounterA + 33
                flowCounterB = flow % 128
                state.index = 0
                while (state.index < evenLength) {
                    val step = flowCounterB + 37
                    flowCounterA = step % 128
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // Equal chars are not looked up in the table; each is only shifted down by
                    // offset.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        val column: Int
                        try {
                            // The 13-argument helper receives state and width and returns a column
                            // that is compared with state.secondColumn; decode reads firstRow,
                            // secondRow and secondColumn without assigning them, so their values
                            // come from state as the helpers leave it.
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            )
                            var method = ReflectionCache.cache[33825412]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    4 - TextUtils.getCapsMode("", 0, 0),
                                    View.combineMeasuredStates(0, 0) + 1612,
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 65420).toChar()
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                methodName(1, 0, 0, nameOut)
                                method = type.getMethod(
                                    nameOut[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.cache.put(33825412, method)
                            }
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column matches secondColumn, the first index comes
                        // from a second reflective helper, and the second char is read at its own
                        // row and column unchanged.
                        if (column == state.secondColumn) {
                            val firstIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method = ReflectionCache.cache[1801869758]
                                if (method == null) {
                                    val first = TextUtils.lastIndexOf("", '0', 0, 0) + 18
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    method = (ReflectionCache.loadClass(
                                        first,
                                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 38,
                                        (12036 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.cache.put(1801869758, method)
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Table indexes are row-major: with width 5, row 2 column 3 is index
                            // 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val rowStep = flowCounterB + 47
                            flowCounterA = rowStep % 128
                            // Same row: shift both columns one to the left, wrapping around.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            // Adding width before subtracting 1 keeps the left operand of %
                            // non-negative: with width 5, column 0 wraps to 4 and column 3 moves
                            // to 2.
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Rectangle: swap the columns of the two characters.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            // Each char keeps its row and takes the other's column: (row 1, column
                            // 0) and (row 3, column 4) read the entries at (1, 4) and (3, 0).
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                            val rectStep = flowCounterB + 55
                            flowCounterA = rectStep % 128
                        }
                    }
                    // Pairs advance by two through the shared state.index, which the helpers also
                    // receive.
                    state.index += 2
                }
            }
            for (index in 0 until length) {
                // The XOR runs on every char after the pair pass, including equal pairs and the
                // unpaired tail; for example 0x0041 becomes 0x35db.
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from the bytes in nameBytes.
        private fun methodName(startSeed: Byte, offsetSeed: Byte, halfLength: Short, out: Array<Any?>) {
            // Writes halfLength * 2 + 1 bytes, starting from startSeed * 6 + 103 and adding the
            // next nameBytes entry after each byte. With halfLength 0 only that starting byte is
            // written and nameBytes is never read, so the calls here with seeds (0, 0, 0) and (1,
            // 0, 0) differ only in that byte.
            var current = startSeed * 6 + 103
            val last = halfLength * 2
            var position = offsetSeed * 3 + 4
            val bytes = nameBytes
            val result = ByteArray(last + 1)
            var written: Int
            // With nameBytes null, current gains the starting position, which is 4 when offsetSeed
            // is 0, and position moves on by one.
            if (bytes == null) {
                val previous = position
                position++
                current += previous
                written = 0
            } else {
                written = 0
            }
            while (true) {
                result[written] = current.toByte()
                if (written == last) {
                    // Each byte is masked to 0 to 255 and widened to a char, so the String is
                    // built one byte per char.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                written++
                val next = bytes!![position]
                position++
                current = next + current
            }
        }
    }
}
