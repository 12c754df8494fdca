/*
 * Builds BER-TLV style strings from hex text: asTlv joins a tag, an encoded length and the value,
 * and encodeValueLength turns the value's byte count into hex length bytes. Some text used there
 * is kept as char arrays and recovered at run time by decode, which runs paired characters through
 * 16 mixing rounds. Each round calls a static method found by reflection, and a second reflected
 * method moves the shared DecoderCursor forward. Both Method objects are looked up once and then
 * kept in ReflectionCache.
 */
package com.ixvaza.reader.model.config

import android.text.TextUtils
import android.view.ViewConfiguration
import java.lang.reflect.Method
import support.DecoderCursor
import support.ReflectionCache

/**
 * Radix for the hex length text.
 */
private const val HEXADECIMAL_BASE = 16

// Claves para descifrar los textos embebidos
private const val FIRST_MIX_KEY = '\u5245'
private const val FIRST_CALL_KEY = '\u3139'
private const val SECOND_MIX_KEY = '\ufbcc'
private const val SECOND_CALL_KEY = '\u1ff8'

// Bytes a partir de los cuales se arman los nombres de los metodos invocados por reflexion
private val METHOD_NAME_BYTES = byteArrayOf()

class TLVUtils {

    companion object {

        /**
         * Expects value as hex text, two characters per byte, so size counts bytes and an odd
         * trailing character is dropped. Example: 300 characters give size 150, hex "96", and
         * since 150 > 127 the prefix 0x80 or 1 = 0x81 makes "8196".
         */
        fun encodeValueLength(value: String): String {
            var size: Int
            var resultLength: String
            size = value.length / 2
            // Nos aseguramos que resultLength tenga una cantidad par de caracteres hexadecimales
            resultLength = size.toString(HEXADECIMAL_BASE)

            // An odd-length hex number, such as "a" for size 10, gets decoded text put in front so
            // the result stays whole bytes.
            if (resultLength.length % 2 == 1) {
                resultLength = decode(
                    1 - (ViewConfiguration.getScrollBarSize() shr 8),
                    charArrayOf('\uf6fc', '\u8b2d')
                ).intern() + resultLength
            }

            // Lengths up to 127 take a single byte. Above that, a first byte of 0x80 plus the
            // count of following length bytes is added.
            if (size > 127) {
                if (resultLength.length / 2 < 127) {
                    resultLength = ((128 or resultLength.length / 2).toString(HEXADECIMAL_BASE) + resultLength)
                } else {
                    throw RuntimeException(
                        decode(24 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern()
                    )
                }
            }

            return resultLength
        }

        /**
         * The tag is inserted as given, and value must be hex text for the length to match.
         */
        fun asTlv(tag: String, value: String): String = tag + encodeValueLength(value) + value

        // Descifra de a pares de caracteres, en 16 rondas por par
        private fun decode(length: Int, encrypted: CharArray): String {
            // encrypted must have an even size, since every step reads two characters. length
            // picks how many decrypted characters are returned, so it must not exceed that size.
            val cursor = DecoderCursor()
            val decrypted = CharArray(encrypted.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < encrypted.size) {
                block[0] = encrypted[cursor.index]
                block[1] = encrypted[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, and both
                // halves mix it in.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    val firstMixed = (left.code + sum) xor
                            ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val firstShifted = left.code ushr 5
                    // Method.invoke wraps errors thrown by the target in an exception whose cause
                    // is the real error, so the catch rethrows that cause.
                    block[1] = try {
                        roundMethod().invoke(null, right.code, firstMixed, firstShifted, FIRST_CALL_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val updated = block[1]
                    val secondMixed = (updated.code + sum) xor
                            ((updated.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val secondShifted = updated.code ushr 5
                    block[0] = try {
                        // This half uses left, the value block[0] had before the round, together
                        // with the freshly updated block[1].
                        roundMethod().invoke(null, left.code, secondMixed, secondShifted, SECOND_CALL_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                }
                decrypted[cursor.index] = block[0]
                decrypted[cursor.index + 1] = block[1]
                // The loop depends on this call raising cursor.index; the cursor is passed as both
                // arguments.
                try {
                    advanceMethod().invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decrypted, 0, length)
        }

        private fun roundMethod(): Method {
            // The lookup runs on the first call only; later calls return the cached Method.
            var method = ReflectionCache.methods[-1727891620]
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    TextUtils.indexOf("", "", 0, 0) + 13,
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 1501,
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                ) as Class<*>
                // This needs a public static method with four int parameters, since invoke uses a
                // null receiver and the result is cast to Char.
                method = owner.getMethod(
                    methodName(0, 1, 0),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ReflectionCache.methods[-1727891620] = method
            }
            return method as Method
        }

        private fun advanceMethod(): Method {
            var method = ReflectionCache.methods[632818852]
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 57,
                    (ViewConfiguration.getEdgeSlop() shr 16) + 1543,
                    TextUtils.getTrimmedLength("").toChar()
                ) as Class<*>
                // The method takes two Object parameters and is invoked with the cursor for both.
                method = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                ReflectionCache.methods[632818852] = method
            }
            return method as Method
        }

        private fun methodName(base: Byte, offset: Byte, size: Short): String {
            // With size 0 the length is 1, so only the starting byte offset * 4 + 107 is written
            // and METHOD_NAME_BYTES is never read.
            var next = offset * 4 + 107
            var index = 4 - base * 3
            val length = size * 2 + 1
            val source = METHOD_NAME_BYTES
            val result = ByteArray(length)
            var count = 0
            while (true) {
                val written = count + 1
                result[count] = next.toByte()
                if (written == length) {
                    // Each byte maps to one character in ISO-8859-1.
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = source[index]
                index++
                count = written
                next += delta
            }
        }
    }
}
