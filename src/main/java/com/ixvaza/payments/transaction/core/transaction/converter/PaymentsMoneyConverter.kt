/*
 * Formats money amounts of two model types as locale-specific strings, either prefixed by the
 * trimmed currency symbol or with parts removed afterwards. Each public method builds a
 * NumberFormat for the converter's locale, rounds the amount to two decimals, and joins the
 * symbol, a decoded string and the formatted number. The private companion helpers build the
 * separator and the regex patterns at run time. decodeString rebuilds text through a character
 * grid whose entries come from static methods resolved by reflection, and decodeChunk rebuilds
 * those method names. Resolved methods are shared across calls through ReflectionCache, keyed by
 * integer.
 */
package com.ixvaza.payments.transaction.core.transaction.converter

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.MaterialCurrency
import com.ixvaza.cps.model.model.MaterialMoney
import com.ixvaza.cps.model.utils.MoneyConverter
import java.lang.reflect.Method
import java.text.NumberFormat
import java.util.Locale
import decoding.CipherState
import support.ReflectionCache
import kotlin.text.Regex

/**
 * The locale passed in is the only instance state, and every format call reuses it, so one
 * instance formats for one locale.
 */
class PaymentsMoneyConverter(private val locale: Locale) : MoneyConverter {

    companion object {
        /**
         * Byte source that decodeChunk adds up step by step to build method names.
         */
        private val decodeTable: ByteArray = byteArrayOf()
        /**
         * Characters that decodeString maps one by one through a reflective method to form its
         * lookup grid.
         */
        private val keyChars: CharArray = charArrayOf()
        /**
         * Mapped through the same reflective method as keyChars; the code of the result is used as
         * the grid width.
         */
        private val keyChar: Char = '\u50bc'

        // Looks up a cached reflective method (resolving it on first use) and invokes it statically,
        // rethrowing the underlying cause of any failure.
        private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                // Keys are shared: decodeString uses -575367556 for two lookups, so whichever
                // lambda runs first supplies the method for both.
                var method: Any? = ReflectionCache.methodCache.get(key)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methodCache.put(key, method)
                }
                // The null receiver means the resolved method must be static; args are spread as
                // its parameters.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown inside the target, so the cause is thrown to
                // surface the original error; a failure without a cause propagates as it is.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        /**
         * Writes into output[0] a string of length characters rebuilt from source. Characters are
         * handled in pairs: equal pairs are just reduced by shift, unequal pairs are replaced by
         * grid entries chosen from the row and column fields of state, and an odd trailing
         * character is reduced by shift alone. Every result character is then XORed with 0x359a.
         * The grid is read row-major with width columns, so row r and column c sit at r * width +
         * c; for width 5, row 2 and column 3 give index 13.
         */
        private fun decodeString(source: CharArray, shift: Byte, length: Int, output: Array<Any?>) {
            val state = CipherState()
            var table = keyChars
            if (table != null) {
                val size = table.size
                val converted = CharArray(size)
                for (i in 0 until size) {
                    // Each grid character is the Char returned by the cached one-int method for
                    // the matching keyChars code.
                    converted[i] = invokeCached(-575367556, {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ReflectionCache.resolveClass(
                            18 - TextUtils.indexOf("", "", 0),
                            1286 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (KeyEvent.getDeadChar(0, 0) + 7695).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeChunk(0, 1, -1, name)
                        type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    }, table[i].code) as Char
                }
                // The table is replaced only after the whole array is mapped, so the lookups below
                // see mapped characters.
                table = converted
            }
            val width = (invokeCached(-575367556, {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val type = ReflectionCache.resolveClass(
                    19 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    1285 - TextUtils.getOffsetBefore("", 0),
                    (7695 - TextUtils.indexOf("", "")).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeChunk(0, 1, -1, name)
                type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
            }, keyChar.code) as Char).code
            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves one character without a partner; for length 5, pairEnd is 4 and
            // only index 4 takes this path.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (source[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // When pairEnd is 0, as for length 1, the pair loop is skipped and only the odd
            // character and the XOR step apply.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.firstChar = source[state.index].code
                    state.secondChar = source[state.index + 1].code
                    // Identical characters bypass the grid entirely.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar - shift).toChar()
                        result[state.index + 1] = (state.secondChar - shift).toChar()
                    } else {
                        // The reflective call receives state and width, and its Int result is
                        // compared with state.secondColumn to pick one of three placements below.
                        val lookupColumn = invokeCached(33825412, {
                            val type = ReflectionCache.resolveClass(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                                1611 - Process.getGidForName(""),
                                (65419 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeChunk(0, 0, -1, name)
                            type.getMethod(
                                name[0] as String,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        }, state, state, width, state, state, width, state, state, width, state, state, width, state) as Int
                        // In this case the first index comes from another reflective call, while
                        // the second is computed directly from the second row and column.
                        if (lookupColumn == state.secondColumn) {
                            val firstIndex = invokeCached(1801869758, {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                (ReflectionCache.resolveClass(
                                    17 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    View.getDefaultSize(0, 0) + 38,
                                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 12036).toChar()
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                            }, state, state, width, width, state, state, width, width, state, width, state) as Int
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // When both characters share a row, each column steps one to the left
                            // with wrap-around. Adding width before the modulo keeps the value
                            // non-negative, so column 0 with width 5 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // With different rows and columns, each character takes the entry in
                            // its own row but the other one's column; for example, (1,0) and (3,4)
                            // become (1,4) and (3,0).
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advances by a whole pair; pairEnd is even, so index + 1 never goes past
                    // pairEnd - 1.
                    state.index += 2
                }
            }
            // Runs over all length characters, including the odd trailing one, after the pair
            // step.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            output[0] = String(result)
        }

        // Builds the name of a reflective method from the byte table.
        private fun decodeChunk(count: Int, shift: Byte, start: Int, output: Array<Any?>) {
            // The byte array holds count * 3 + 1 values; with count 0 it holds one byte and
            // returns after writing it, without reading the table.
            val last = count * 3
            val data = decodeTable
            var value = 109 - shift * 6
            // Position is advanced before each read, so the first byte read is data[start + 5];
            // for start -1 that is data[4].
            var position = start + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            if (data == null) {
                value = last + value
            }
            while (true) {
                // Each byte keeps only the low 8 bits of the running sum.
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // The hibyte constructor with 0 makes each char the unsigned byte value, so
                    // only characters up to 0xFF can result.
                    output[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                value += data[position]
                index = next
            }
        }

        /**
         * Rounds half up to two decimals; for 7.456, 745.6 rounds to 746, giving 7.46. Math.round
         * returns a Long, and dividing by 100.0 turns it back into a Double.
         */
        private fun roundAmount(amount: Double): Double = Math.round(amount * 100.0) / 100.0
    }

    /**
     * Output is the trimmed symbol, then the decoded string, then the formatted amount with the
     * locale's grouping separators.
     */
    override fun convertToStringWithCurrency(money: MaterialMoney): String {
        val originalCurrency = money.currency.symbol
        // Only Exponent.TWO forces exactly two fraction digits; other exponents leave fraction
        // digits at the instance defaults.
        val twoDecimals = money.currency.exponent == MaterialCurrency.Exponent.TWO
        val format = NumberFormat.getInstance(locale)
        format.isGroupingUsed = true
        if (!twoDecimals) {
            format.isParseIntegerOnly = true
        } else {
            format.maximumFractionDigits = 2
            format.minimumFractionDigits = 2
        }
        // Rounding is applied for every exponent before the formatter sees the amount.
        val formatted = format.format(roundAmount(money.getAmount()))
        // Trims every char at or below the space character, so leading and trailing control
        // characters go too.
        val symbol = originalCurrency.trim { it <= ' ' }.toString()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf('\u35ec'),
            (50 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(),
            View.MeasureSpec.getSize(0) + 1,
            decoded
        )
        // Interning makes equal decoded strings share one instance.
        return symbol + (decoded[0] as String).intern() + formatted
    }

    /**
     * Follows the same steps as the MaterialMoney overload, reading amount as a property and
     * passing it to roundAmount as a Double.
     */
    override fun convertToStringWithCurrency(money: BigDecimalMoney): String {
        val originalCurrency = money.currency.symbol
        val twoDecimals = money.currency.exponent == MaterialCurrency.Exponent.TWO
        val format = NumberFormat.getInstance(locale)
        format.isGroupingUsed = true
        // The branches are in the opposite order from the other overload, but each exponent gets
        // the same settings.
        if (twoDecimals) {
            format.maximumFractionDigits = 2
            format.minimumFractionDigits = 2
        } else {
            format.isParseIntegerOnly = true
        }
        val formatted = format.format(roundAmount(money.amount))
        val symbol = originalCurrency.trim { it <= ' ' }.toString()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf('\u35ec'),
            (KeyEvent.normalizeMetaState(0) + 50).toByte(),
            Color.argb(0, 0, 0, 0) + 1,
            decoded
        )
        return symbol + (decoded[0] as String).intern() + formatted
    }

    /**
     * Starts from the currency-prefixed text and removes matches of two decoded regular
     * expressions: all matches of the first, then only the first match of the second.
     */
    override fun convertToString(money: MaterialMoney): String {
        val withCurrency = convertToStringWithCurrency(money)
        val firstShift = (((Process.getThreadPriority(0) + 20) shr 6) + 51).toByte()
        val elapsed = SystemClock.elapsedRealtimeNanos()
        val firstPattern = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            firstShift,
            (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 5,
            firstPattern
        )
        // Regex.replace with an empty replacement deletes every match; the pattern string is
        // decoded again on each call.
        val replaced = Regex((firstPattern[0] as String).intern()).replace(withCurrency, "")
        val secondPattern = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            (((Process.getThreadPriority(0) + 20) shr 6) + 21).toByte(),
            8 - Color.red(0),
            secondPattern
        )
        // replaceFirst removes only the earliest match left after the first pass, so the order of
        // the two passes matters.
        return Regex((secondPattern[0] as String).intern()).replaceFirst(replaced, "")
    }

    /**
     * Mirrors the MaterialMoney variant, with the shifts and lengths for both patterns computed
     * from other platform calls.
     */
    override fun convertToString(money: BigDecimalMoney): String {
        val withCurrency = convertToStringWithCurrency(money)
        val firstPattern = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            (51 - Color.argb(0, 0, 0, 0)).toByte(),
            ImageFormat.getBitsPerPixel(0) + 7,
            firstPattern
        )
        val replaced = Regex((firstPattern[0] as String).intern()).replace(withCurrency, "")
        val secondPattern = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            (21 - KeyEvent.getDeadChar(0, 0)).toByte(),
            8 - View.MeasureSpec.getSize(0),
            secondPattern
        )
        return Regex((secondPattern[0] as String).intern()).replaceFirst(replaced, "")
    }
}
