/*
 * Builds a log callback that writes a decoded prefix followed by the constructor's suffix into the
 * lower child of each LogElement it receives. The prefix comes from decode. It maps every
 * substitution-table character through a reflectively loaded method and derives a table width the
 * same way. It then walks the input two characters at a time, choosing one of four pair rules, and
 * XORs every result character with a fixed mask. Methods fetched through ReflectionCache are
 * stored under integer keys, so later calls skip loading the class and decoding the name.
 * decodeName builds those method names from the shared encodedBytes array.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

/**
 * Implements (LogElement) -> Unit, so an instance can be passed anywhere such a callback is
 * accepted; suffix stays fixed per instance.
 */
internal class PaymentMethodManager(private val suffix: String) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        element.withLowerChild { val lowerChildElement = this
            // Color.alpha(0) is 0 and TypedValue.complexToFloat(0) is 0.0f, so signOf yields 0 and
            // the call is decode(chars, 51, 11); intern lets repeated calls share one String
            // instance.
            val prefix = decode(
                charArrayOf(),
                (Color.alpha(0) + 51).toByte(),
                11 - signOf(TypedValue.complexToFloat(0))
            ).intern()
            lowerChildElement.log(prefix + suffix)
        }
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private val encodedLength = 101
        private val substitutionTable = charArrayOf()
        private val tableKey = '\u50bc'

        /**
         * NaN fails both comparisons and therefore returns -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Decodes an encoded string literal; character pairs are looked up in a substitution table
        // whose width and indices are resolved through reflectively loaded helpers.
        private fun decode(charArray: CharArray, startIndex: Byte, length: Int): String {
            val state = DecodeState()
            val objectType = Any::class.java
            val intType = Int::class.javaPrimitiveType

            val source = substitutionTable
            // Built into a fresh array, so the companion's substitutionTable itself is never
            // modified.
            val table = CharArray(source.size)
            for (i in source.indices) {
                table[i] = try {
                    // Checked before loading anything, so the class load and decodeName run only
                    // on the first miss for this key.
                    var method = ReflectionCache.methods[-575367556]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            17 - TextUtils.indexOf("", '0', 0),
                            1285 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (SystemClock.uptimeMillis().compareTo(0L) + 7694).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, intType)
                        ReflectionCache.methods[-575367556] = method
                    }
                    (method as Method).invoke(null, source[i].code) as Char
                } catch (thrown: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException; rethrowing
                    // its cause surfaces the original error, and the wrapper itself is rethrown
                    // when there is no cause.
                    throw thrown.cause ?: thrown
                }
            }

            // Width is the row length used by every row * width + column index below, taken from
            // the same cached method applied to tableKey.
            val width = try {
                var method = ReflectionCache.methods[-575367556]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        17 - ExpandableListView.getPackedPositionChild(0L),
                        1285 - KeyEvent.normalizeMetaState(0),
                        (7695 - KeyEvent.normalizeMetaState(0)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String, intType)
                    ReflectionCache.methods[-575367556] = method
                }
                ((method as Method).invoke(null, tableKey.code) as Char).code
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }

            val result = CharArray(length)
            // An odd length leaves a lone last character that is only shifted by startIndex. For
            // example, length 11 decodes index 10 alone and sets n to 10, giving pairs 0-1 through
            // 8-9.
            val n = if (length % 2 != 0) {
                result[length - 1] = (charArray[length - 1].code - startIndex).toChar()
                length - 1
            } else length

            // With n of 0 no pairs exist and only the odd tail, if any, is filled.
            if (n > 1) {
                state.index = 0
                while (state.index < n) {
                    state.first = charArray[state.index]
                    state.second = charArray[state.index + 1]
                    // Identical characters in a pair skip the table entirely and are each shifted
                    // by startIndex.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - startIndex).toChar()
                        result[state.index + 1] = (state.second.code - startIndex).toChar()
                    } else {
                        // The reflective method receives state and width in a fixed argument
                        // order; its Int result selects the branch, and the branches after it read
                        // the row and column fields held in state.
                        val code = try {
                            var method = ReflectionCache.methods[33825412]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 4,
                                    TextUtils.getCapsMode("", 0, 0) + 1612,
                                    (TextUtils.indexOf("", "", 0, 0) + 65419).toChar()
                                ) as Class<*>
                                // encodedLength is 101, so the selector is 101 and 3, which is 1,
                                // and the variant is 0.
                                val selector = (encodedLength and 3).toByte()
                                val variant = (selector - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(selector.toInt(), variant.toInt(), variant, name)
                                method = owner.getMethod(
                                    name[0] as String, objectType, objectType, intType, objectType,
                                    objectType, intType, objectType, objectType, intType, objectType,
                                    objectType, intType, objectType
                                )
                                ReflectionCache.methods[33825412] = method
                            }
                            (method as Method).invoke(
                                null, state, state, width, state, state, width, state, state, width,
                                state, state, width, state
                            ) as Int
                        } catch (thrown: Throwable) {
                            throw thrown.cause ?: thrown
                        }

                        // In this case only the first index comes from a reflective call, while
                        // the second is still computed as secondRow * width + secondColumn.
                        if (code == state.secondColumn) {
                            val firstIndex = try {
                                var method = ReflectionCache.methods[1801869758]
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(
                                        18 - signOf(AudioTrack.getMaxVolume()),
                                        39 - SystemClock.uptimeMillis().compareTo(0L),
                                        (signOf(AudioTrack.getMaxVolume()) + 12035).toChar()
                                    ) as Class<*>
                                    method = owner.getMethod(
                                        "", objectType, objectType, intType, intType, objectType,
                                        objectType, intType, intType, objectType, intType, objectType
                                    )
                                    ReflectionCache.methods[1801869758] = method
                                }
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state, width, width,
                                    state, width, state
                                ) as Int
                            } catch (thrown: Throwable) {
                                throw thrown.cause ?: thrown
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Adding width - 1 before the modulo shifts a column left by one and
                            // wraps it without going negative; with width 5, column 0 becomes (0 +
                            // 4) % 5 = 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Keeps each row but swaps the columns; with width 5, (row 1, column
                            // 3) and (row 2, column 0) give indices 1 * 5 + 0 = 5 and 2 * 5 + 3 =
                            // 13.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advances by whole pairs, so index always stays below n, and n is even.
                    state.index += 2
                }
            }

            for (index in 0 until length) {
                // Applied to every position, including the odd tail, after all table lookups are
                // done.
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Decodes the name of a reflectively resolved method from the encoded byte stream.
        private fun decodeName(first: Int, second: Int, third: Byte, out: Array<Any?>) {
            // A second argument of 0 gives a length of 1, and each increase of 1 shortens the
            // length by 3.
            val length = 1 - second * 3
            var index = third * 2 + 4
            val source = encodedBytes
            // The first byte is first * 6 + 103, and each later byte is the previous value minus
            // the next encoded byte.
            var value = first * 6 + 103
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                // The loop stops right after writing byte length - 1, so a length of 1 returns
                // without reading encodedBytes at all.
                if (next == length) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the
                    // character with its unsigned value, from 0 to 255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val delta = source[index]
                index++
                value += -delta
                position = next
            }
        }
    }
}
