/*
 * Writes one log line to the given log element: a decoded text prefix followed by the device's
 * string form. invoke derives a shift and a length and passes them to decodeString, which rebuilds
 * a character grid and its width through static methods resolved by reflection. It substitutes
 * character pairs through that grid, then unmasks every character. methodName supplies names for
 * those reflected lookups. ReflectionCache is state shared by every call: each reflected Method is
 * resolved once per key and then reused.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.model.ConfigurableDevice
import support.CipherState
import support.LambdaBase
import support.ReflectionCache
import java.lang.reflect.Method

internal class BusinessCardLogLowerChild(private val device: ConfigurableDevice): LambdaBase(1), Function1<LogElement, Unit> {

    override fun invoke(element: LogElement) {
        val uptimeMillis = SystemClock.uptimeMillis()
        // The shift is 30 minus the sign of the uptime, so a positive uptime gives 29, zero gives
        // 30 and a negative uptime gives 31.
        val shift = (30 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toByte()
        val length = TextUtils.indexOf("", '0') + 9
        "${decodeString(charArrayOf(), shift, length).intern()}$device".let {

            // The decoded prefix is interned before the device text is appended, so repeated calls
            // share one prefix instance.
            element.log(it)
        }
    }

    companion object {
        // Byte table used to build the names of the reflected helper methods
        private val METHOD_NAME_TABLE = byteArrayOf()
        // Encoded width of the substitution grid
        private const val GRID_WIDTH_KEY = '\u50bb'
        // Encoded characters of the substitution grid
        private val GRID_ALPHABET = charArrayOf()

        // Decodes an encoded string by substituting character pairs through a grid and unmasking them
        private fun decodeString(encoded: CharArray, shift: Byte, length: Int): String {
            // state carries the pair index, the two current characters and their rows and columns
            // through the loop and into the reflected calls.
            val state = CipherState()
            val alphabet = CharArray(GRID_ALPHABET.size)
            // The alphabet is the grid read row by row, so cell (row, column) sits at row * width
            // + column; each character comes from a reflected static method that takes an int and
            // returns a Char.
            for (i in GRID_ALPHABET.indices) {
                alphabet[i] = try {
                    // The Method is fetched by a fixed key and resolved only on a miss, so the
                    // class load and getMethod run just once while the cache holds it.
                    var method = ReflectionCache.methods.get(-575367556)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val cls = ReflectionCache.loadClass(
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 17,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1285,
                            (7695 - Color.argb(0, 0, 0, 0)).toChar()
                        ) as Class<*>
                        method = cls.getMethod(methodName(-1, 0, 1), Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-575367556, method)
                    }
                    (method as Method).invoke(null, GRID_ALPHABET[i].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the target's own
                    // exception, while failures that have no cause are rethrown unchanged.
                    throw e.cause ?: e
                }
            }

            val width: Int = try {
                // This uses the same cache key as the alphabet loop, so the method resolved there
                // is normally reused here to get the width.
                var method = ReflectionCache.methods.get(-575367556)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val cls = ReflectionCache.loadClass(
                        18 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        1285 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 7695).toChar()
                    ) as Class<*>
                    method = cls.getMethod(methodName(-1, 0, 1), Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-575367556, method)
                }
                ((method as Method).invoke(null, GRID_WIDTH_KEY.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val decoded = CharArray(length)
            val pairs: Int
            // An odd length leaves one unpaired last character, which is only shifted down and
            // never substituted; for example, length 9 gives 8 paired positions and handles
            // position 8 alone.
            if (length % 2 != 0) {
                pairs = length - 1
                decoded[pairs] = (encoded[pairs].code - shift).toChar()
            } else {
                pairs = length
            }
            // Fewer than two paired positions skip substitution entirely.
            if (pairs > 1) {
                state.index = 0
                while (state.index < pairs) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // Identical characters in a pair are not substituted; both are only shifted
                    // down by shift.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - shift).toChar()
                        decoded[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The row and column fields of state are read below without being assigned
                        // in this method; state is passed to this reflected call, and its Int
                        // result is compared with the second column.
                        val column: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            )
                            var method = ReflectionCache.methods.get(33825412)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    4 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    TextUtils.indexOf("", "") + 1612,
                                    (Gravity.getAbsoluteGravity(0, 0) + 65419).toChar()
                                ) as Class<*>
                                method = cls.getMethod(
                                    methodName(-1, 0, 0),
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(33825412, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the reflected result equals the second column, a second reflected
                        // call supplies the first index, and the second index is the grid cell of
                        // the second character.
                        if (column == state.secondColumn) {
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method = ReflectionCache.methods.get(1801869758)
                                if (method == null) {
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val cls = ReflectionCache.loadClass(
                                        View.resolveSizeAndState(0, 0, 0) + 17,
                                        KeyEvent.getModifierMetaStateMask().toByte() + 39,
                                        (12036 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                                    ) as Class<*>
                                    method = cls.getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methods.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = alphabet[firstIndex]
                            decoded[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one cell left with wraparound, and
                            // adding width before the modulo keeps the value non-negative; for
                            // example, with width 5, column 0 becomes 4. This also updates the
                            // columns stored in state.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            decoded[state.index] = alphabet[state.firstRow * width + state.firstColumn]
                            decoded[state.index + 1] = alphabet[state.secondRow * width + state.secondColumn]
                        } else {
                            // Otherwise each character takes the cell in its own row and the other
                            // character's column.
                            decoded[state.index] = alphabet[state.firstRow * width + state.secondColumn]
                            decoded[state.index + 1] = alphabet[state.secondRow * width + state.firstColumn]
                        }
                    }
                    // pairs is always even, so stepping by two never reads beyond index pairs - 1.
                    state.index += 2
                }
            }
            // Unmasking runs after substitution and covers every position, including the unpaired
            // last character, XORing each one with a single fixed mask.
            for (i in 0 until length) {
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        // Builds a reflected method name from the byte table
        private fun methodName(offset: Byte, size: Short, seed: Byte): String {
            // value starts from seed, and each later byte subtracts the next table entry from the
            // running value; the index is incremented before each read, so reading starts at
            // offset + 5.
            var value = 109 - seed * 6
            var tableIndex = offset + 4
            val table = METHOD_NAME_TABLE
            val scaledSize = size * 3
            // The array holds 1 - 3 * size bytes. Size 0 gives one byte, which is returned on the
            // first pass without reading the table, and size -1 gives four bytes.
            val bytes = ByteArray(1 - scaledSize)
            val last = 0 - scaledSize
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff turns each signed byte into a char from 0 to 255 instead
                    // of a negative code.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                tableIndex++
                position++
                value = -table[tableIndex] + value
            }
        }
    }
}
