/*
 * Turns a JSON object into a Receipt by reading one string field, whose key is produced at runtime
 * by decodeString instead of being written as a literal. decodeString decodes the key character by
 * character, looking up platform methods by reflection and caching them in
 * ReflectionCache.methodCache under fixed integer ids. decodeName produces the method names for
 * those lookups. decodeString reads the companion fields cipherKey and cipherTable, and each call
 * writes its result into a one-element array.
 */
package com.ixvaza.services.downloadReceipt.api.gsonadapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.others.gson.getJsonElementOrThrowException
import com.ixvaza.services.downloadReceipt.model.Receipt
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import support.CipherState
import support.ReflectionCache
import java.lang.reflect.Method
import java.lang.reflect.Type

internal object DownloadReceiptGsonAdapterDeclarations {

    /**
     * Gson calls deserialize for each JSON value bound to Receipt once this deserializer is
     * registered for that type.
     */
    internal class DownloadReceiptDeserializer: JsonDeserializer<Receipt> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Receipt {
            // asJsonObject throws IllegalStateException when the element is not a JSON object, so
            // arrays and primitives fail here, before any decoding.
            val jsonObject = json.asJsonObject
            // One-element holder that decodeString fills with the decoded field name, because the
            // helper returns its result through this array.
            val key = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                (View.MeasureSpec.getMode(0) + 90).toByte(),
                -16777212 - Color.rgb(0, 0, 0),
                key
            )
            // The decoded key is interned and then used to fetch the element; asString takes the
            // element's value as a string for Receipt.
            return Receipt(jsonObject.getJsonElementOrThrowException((key[0] as String).intern()).asString)
        }

        companion object {
            /**
             * Table of deltas that decodeName subtracts one at a time to build each following byte
             * of a name.
             */
            private val nameData: ByteArray = byteArrayOf()
            /**
             * Its code is passed to the reflective lookup, and the resulting character's code is
             * used as the grid width in decodeString.
             */
            private var cipherKey: Char = '\u50ba'
            /**
             * Grid of characters that the pair cipher indexes by row * width + column;
             * decodeString maps it to a new array before use.
             */
            private var cipherTable: CharArray? = CharArray(0)

            // Rebuilds a reflective method name from the offset table.
            private fun decodeName(first: Short, second: Int, third: Int, out: Array<Any?>) {
                // first moves the read start back two positions per unit, and third sets the last
                // output index at four per unit.
                var sourceIndex = 4 - first * 2
                val lastIndex = third * 4
                // The first output byte comes from second alone. With second = 1 it is 1 * 6 + 103
                // = 109.
                var value = second * 6 + 103
                val source = nameData
                val bytes = ByteArray(lastIndex + 1)
                var targetIndex = 0
                bytes[targetIndex] = value.toByte()
                // With third = 0, lastIndex is 0, so only the seed byte is written and nameData is
                // never read. With third = 1, five bytes are written, each one the previous byte
                // minus the next delta.
                if (targetIndex != lastIndex) {
                    var delta = source[sourceIndex].toInt()
                    while (true) {
                        sourceIndex++
                        value -= delta
                        targetIndex++
                        bytes[targetIndex] = value.toByte()
                        if (targetIndex == lastIndex) break
                        delta = source[sourceIndex].toInt()
                    }
                }
                // ISO-8859-1 maps each byte to the character with the same code, so the byte
                // values become the string's characters as they are.
                out[0] = String(bytes, Charsets.ISO_8859_1)
            }

            // Decodes an encoded string literal with a pairwise grid cipher.
            private fun decodeString(encoded: CharArray, offset: Byte, length: Int, out: Array<Any?>) {
                // Holds the pair being decoded (index, both characters, rows and columns), which
                // is handed to the reflective helpers.
                val state = CipherState()
                var table = cipherTable
                if (table != null) {
                    // Each table character goes through the same reflected single-int method and
                    // is stored in a fresh array, so the companion field itself is never modified.
                    val translated = CharArray(table.size)
                    for (position in table.indices) {
                        val value = try {
                            // The Method is looked up once and cached under this id, and later
                            // calls reuse it. The second lookup below uses the same id, so
                            // whichever block runs first fills the cache for both.
                            var method = ReflectionCache.methodCache.get(-575367556)
                            if (method == null) {
                                val currentThreadTime = SystemClock.currentThreadTimeMillis()
                                val owner = ReflectionCache.loadClass(
                                    TextUtils.indexOf("", '0', 0, 0) + 19,
                                    1284 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (7696 - currentThreadTime.compareTo(-1L)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Integer.TYPE)
                                ReflectionCache.methodCache.put(-575367556, method)
                            }
                            (method as Method).invoke(null, table[position].code) as Char
                        } catch (t: Throwable) {
                            // Reflection wraps exceptions thrown by the target in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // real error.
                            throw t.cause ?: t
                        }
                        translated[position] = value
                    }
                    // All later lookups index this mapped copy, not the raw companion table.
                    table = translated
                }

                // The grid width is the code of the character that the reflected method returns
                // for cipherKey. It is the row stride and the modulus for column shifts.
                val gridWidth = try {
                    var method = ReflectionCache.methodCache.get(-575367556)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val fractionSign = when {
                            fraction > 0.0f -> 1
                            fraction == 0.0f -> 0
                            else -> -1
                        }
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.loadClass(
                            fractionSign + 18,
                            1285 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (zoomControlsTimeout.compareTo(0L) + 7694).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Integer.TYPE)
                        ReflectionCache.methodCache.put(-575367556, method)
                    }
                    (method as Method).invoke(null, cipherKey.code) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }

                // An odd-length input leaves its last character unpaired, so that character is
                // decoded only by subtracting offset and the pair loop covers evenLength
                // characters.
                val result = CharArray(length)
                val evenLength: Int
                if (length % 2 != 0) {
                    evenLength = length - 1
                    result[evenLength] = (encoded[evenLength].code - offset).toChar()
                } else {
                    evenLength = length
                }
                if (evenLength > 1) {
                    state.index = 0
                    while (state.index < evenLength) {
                        state.firstChar = encoded[state.index]
                        state.secondChar = encoded[state.index + 1]
                        // Two identical characters are not looked up in the grid; each only has
                        // offset subtracted.
                        if (state.firstChar == state.secondChar) {
                            result[state.index] = (state.firstChar.code - offset).toChar()
                            result[state.index + 1] = (state.secondChar.code - offset).toChar()
                        } else {
                            // The reflected helper receives the shared state and the width, and
                            // its int result is compared with secondColumn to choose the case
                            // below.
                            val lookup = try {
                                var method = ReflectionCache.methodCache.get(33825412)
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(
                                        4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        1611 - TextUtils.indexOf("", '0', 0, 0),
                                        (TextUtils.lastIndexOf("", '0', 0, 0) + 65420).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 1, 0, name)
                                    method = owner.getMethod(
                                        name[0] as String, Any::class.java, Any::class.java,
                                        Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(33825412, method)
                                }
                                (method as Method).invoke(
                                    null, state, state, gridWidth.code, state, state, gridWidth.code,
                                    state, state, gridWidth.code, state, state, gridWidth.code, state
                                ) as Int
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            // This case takes the first index from a second reflected helper and
                            // keeps the second character at its own row and column.
                            if (lookup == state.secondColumn) {
                                val firstIndex = try {
                                    var method = ReflectionCache.methodCache.get(1801869758)
                                    if (method == null) {
                                        method = (ReflectionCache.loadClass(
                                            17 - (ViewConfiguration.getEdgeSlop() shr 16),
                                            ImageFormat.getBitsPerPixel(0) + 39,
                                            (12036 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                                        ) as Class<*>).getMethod(
                                            "", Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Integer.TYPE, Any::class.java
                                        )
                                        ReflectionCache.methodCache.put(1801869758, method)
                                    }
                                    (method as Method).invoke(
                                        null, state, state, gridWidth.code, gridWidth.code, state, state,
                                        gridWidth.code, gridWidth.code, state, gridWidth.code, state
                                    ) as Int
                                } catch (t: Throwable) {
                                    throw t.cause ?: t
                                }
                                val secondIndex = state.secondRow * gridWidth.code + state.secondColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // When both characters share a row, each column moves one place
                                // left with wraparound. With width 5, column 0 becomes (0 + 5 - 1)
                                // % 5 = 4, and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + gridWidth.code - 1) % gridWidth.code
                                state.secondColumn = (state.secondColumn + gridWidth.code - 1) % gridWidth.code
                                val firstIndex = state.firstRow * gridWidth.code + state.firstColumn
                                val secondIndex = state.secondRow * gridWidth.code + state.secondColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else {
                                // When rows and columns both differ, the characters swap columns
                                // and keep their rows, taking the opposite corners of their
                                // rectangle.
                                val firstIndex = state.firstRow * gridWidth.code + state.secondColumn
                                val secondIndex = state.secondRow * gridWidth.code + state.firstColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            }
                        }
                        // Moves to the next pair. The loop stops at evenLength, so index + 1 never
                        // passes the even part of the input.
                        state.index += 2
                    }
                }
                // Every output character, including the unpaired last one, is XORed with 0x359a
                // after the pair step.
                for (position in 0 until length) {
                    result[position] = (result[position].code xor 0x359a).toChar()
                }
                // The decoded text goes back through the holder array, just as decodeName returns
                // its name.
                out[0] = String(result)
            }
        }
    }
}
