/*
 * Holds a refund's authorization code and renders it as text between two strings that are restored
 * at runtime. toString calls decode twice. decode transforms each char after a four-char key block
 * through a method found by reflection, and decodeName supplies that method's name from NAME_DATA.
 * Each Method is cached in ReflectionCache.methodCache under a fixed int key, so later calls skip
 * the lookup. A second cached method moves the shared DecodeCursor forward after each char.
 */
package com.ixvaza.payments.transaction.model.transaction

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import support.DecodeCursor
import support.ReflectionCache
import java.lang.reflect.Method

data class RefundResponseData(
    val authorizationCode: String?
) {
    /**
     * The offsets come from platform ViewConfiguration values shifted right by 16 bits, and a null
     * authorizationCode is concatenated as the text null.
     */
    override fun toString(): String =
        decode(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf()).intern() +
            authorizationCode +
            decode(ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf()).intern()

    companion object {
        private val NAME_DATA = byteArrayOf()
        // Used twice: XORed with a constant to seed DecodeCursor.prepare, and passed unchanged to
        // every per-char transform call.
        private const val DECODE_KEY = -7933289256297737823L

        // Restores an encoded string; the first four chars of the buffer are the key block.
        private fun decode(offset: Int, encoded: CharArray): String {
            val cursor = DecodeCursor()
            val chars = DecodeCursor.prepare(DECODE_KEY xor 0x6b41b274e570c68dL, encoded, offset)
            // Chars 0 to 3 hold the key block, so work starts at 4, and cursor.offset counts from
            // zero for the first payload char.
            cursor.position = 4
            while (cursor.position < chars.size) {
                cursor.offset = cursor.position - 4
                val index = cursor.position
                // Each payload char is XORed with the key-block char at position mod 4, so
                // position 6 pairs with block char 2.
                val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                val charOffset = cursor.offset.toLong()
                try {
                    var transform = ReflectionCache.methodCache[-1235113930]
                    if (transform == null) {
                        val holder = ReflectionCache.loadClass(
                            TextUtils.getCapsMode("", 0, 0) + 4,
                            (Process.myPid() shr 22) + 1435,
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        ) as Class<*>
                        transform = holder.getMethod(
                            decodeName(0, 0, 0),
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ReflectionCache.methodCache[-1235113930] = transform
                    }
                    chars[index] = (transform as Method).invoke(null, mixed, charOffset, DECODE_KEY) as Char

                    var advance = ReflectionCache.methodCache[234402381]
                    if (advance == null) {
                        advance = (ReflectionCache.loadClass(
                            9 - TextUtils.indexOf("", "", 0),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 174,
                            (725 - KeyEvent.keyCodeFromString("")).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[234402381] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Rethrows the wrapped cause from a failed reflective call, or the throwable
                    // itself when it has no cause.
                    throw e.cause ?: e
                }
            }
            // Drops the four-char key block.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective member name from NAME_DATA, one byte per char.
        private fun decodeName(seed: Byte, start: Int, length: Int): String {
            // With length 0 the loop never runs and the result is one char built from seed*2+122.
            // Otherwise each step subtracts the next NAME_DATA byte, giving length*2+1 chars.
            var index = start * 3 + 4
            val source = NAME_DATA
            val last = length * 2
            var value = seed * 2 + 122
            val out = ByteArray(last + 1)
            var pos = 0
            out[pos] = value.toByte()
            while (pos != last) {
                value -= source[index].toInt()
                index++
                pos++
                out[pos] = value.toByte()
            }
            // Masking with 0xFF maps each byte to a char from 0 to 255 instead of sign-extending
            // negative bytes.
            return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
        }
    }
}
