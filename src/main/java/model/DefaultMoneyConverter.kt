/*
 * Turns money values into strings via MaterialMoneyHelper.asString, either unchanged for the
 * currency variants or reduced to digits for the plain ones. The digit variants drop non-digits,
 * append a suffix from decodeString when the constructor flag is set, and trim leading zeros from
 * the combined text. decodeString rebuilds its text one char at a time through two reflected
 * methods cached in ReflectionCache.methodCache, and decodeMethodName supplies the name for the
 * first lookup.
 */
package model

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration

import com.model.ixvaza.model.MaterialMoney

import java.lang.reflect.Method

import support.CharCipher
import o.DecimalAmount
import o.MoneyFormatter
import support.ReflectionCache

class DefaultMoneyConverter(private val appendSuffix: Boolean) : MoneyFormatter {

    // Keeps only the digits, optionally appends a suffix, then strips leading zeros.
    fun convertToString(money: MaterialMoney): String {
        // For input like "1,234.50" this leaves "123450"; any currency symbol, separator or sign
        // is dropped.
        var digits = MaterialMoneyHelper.asString(money).replace(Regex("[^0-9]"), "")
        if (appendSuffix) {
            digits += decodeString(Color.argb(0, 0, 0, 0), charArrayOf()).intern()
        }
        // The lookahead keeps the last zero, so "00120" becomes "120" and "000" becomes "0"; since
        // the suffix is appended first, it is stripped too when no digits were found.
        return digits.replaceFirst(Regex("^0+(?!\$)"), "")
    }

    fun convertToString(amount: DecimalAmount): String {
        var digits = MaterialMoneyHelper.asString(amount).replace(Regex("[^0-9]"), "")
        if (appendSuffix) {
            digits += decodeString(TextUtils.getTrimmedLength(""), charArrayOf()).intern()
        }
        return digits.replaceFirst(Regex("^0+(?!\$)"), "")
    }

    /**
     * Unlike convertToString, keeps the helper's text as is, non-digit characters included.
     */
    override fun convertToStringWithCurrency(money: MaterialMoney): String {
        return MaterialMoneyHelper.asString(money)
    }

    fun convertToStringWithCurrency(amount: DecimalAmount): String {
        return MaterialMoneyHelper.asString(amount)
    }

    companion object {
        // Encoded bytes of a reflected method name.
        private val NAME_BYTES = byteArrayOf()

        private const val STRING_KEY = 2603043225725334503L

        // Decodes an encrypted string constant.
        private fun decodeString(key: Int, encoded: CharArray): String {
            val cursor = CharCipher()
            // The first four prepared chars form a key block: the loop starts at index 4 and the
            // result excludes them.
            val chars = CharCipher.prepare(STRING_KEY xor 0x6b41b274e570c68dL, encoded, key)
            cursor.position = 4
            while (cursor.position < chars.size) {
                cursor.offset = cursor.position - 4
                val position = cursor.position
                // Each char is mixed with the key char at its position modulo 4, e.g. index 6 uses
                // chars[2].
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val decoded = try {
                    // Looked up once per id and cached, so later chars and calls skip class
                    // loading and getMethod.
                    var method = ReflectionCache.methodCache[-1235113930]
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val cipherClass = ReflectionCache.loadClass(
                            View.MeasureSpec.getSize(0) + 4,
                            1436 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>
                        method = cipherClass.getMethod(
                            decodeMethodName(0, 0, 0),
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ReflectionCache.methodCache[-1235113930] = method
                    }
                    (method as Method).invoke(null, mixed, offset, STRING_KEY) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so callers see the underlying exception.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    var method = ReflectionCache.methodCache[234402381]
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        method = (ReflectionCache.loadClass(
                            9 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                            174 - TextUtils.getTrimmedLength(""),
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[234402381] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars, 4, chars.size - 4)
        }

        // Rebuilds a method name from the encoded bytes, one Latin-1 char per byte.
        private fun decodeMethodName(seed: Int, length: Short, shift: Byte): String {
            // Each output char is the previous one plus the next byte, so every char depends on
            // all bytes before it; with length 0 only the starting value is written and NAME_BYTES
            // is never read.
            val data = NAME_BYTES
            var index = 3 - seed * 3
            var value = 122 - shift * 4
            val last = length * 4
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                pos++
                value += data[index]
            }
        }
    }
}
