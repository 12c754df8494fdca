/*
 * Holds one tax row's name and formatted amount. toString joins them with separator strings that
 * decode builds at runtime. decode rewrites an encoded char array through two methods found by
 * reflection and cached in ReflectionCache: one replaces each character, and the other steps a
 * shared CipherState. methodName builds the name of the first method from a byte table.
 */
package com.ixvaza.featureSocialTip.presentation.main.model

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign
import support.CipherState
import support.ReflectionCache

data class TaxDetailModel(val name: String, val amountWithCurrency: String) {

    /**
     * Each separator comes from decode with an empty encoded array and a length worked out from a
     * platform call on a fixed input, and each separator is interned.
     */
    override fun toString(): String {
        return decode(SystemClock.uptimeMillis().sign, charArrayOf()).intern() + name +
            decode(TextUtils.getOffsetBefore("", 0) + 1, charArrayOf()).intern() + amountWithCurrency +
            decode(View.resolveSizeAndState(0, 0, 0) + 1, charArrayOf()).intern()
    }

    private companion object {
        // Seed mixed into the string cipher key
        private const val CIPHER_SEED = -2683047783278991770L
        private val METHOD_NAME_BYTES = byteArrayOf()

        // Decrypts an encoded string constant through reflectively resolved helpers
        private fun decode(length: Int, encoded: CharArray): String {
            val state = CipherState()
            // The first four decrypted chars act as a key prefix. Each later char is XORed with
            // the prefix char at index mod 4 before it is replaced, and the prefix is left out of
            // the returned string.
            val chars = CipherState.decrypt(CIPHER_SEED xor 0x6b41b274e570c68dL, encoded, length)
            state.index = 4
            while (state.index < chars.size) {
                // The offset counts from the end of the prefix, so the fifth char gets 0.
                state.offset = state.index - 4
                val index = state.index
                val value = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                try {
                    // Methods are cached under fixed integer keys, so the class lookup runs only
                    // on the first miss for each key.
                    var decodeChar = ReflectionCache.methods.get(-1235113930)
                    if (decodeChar == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val holder = ReflectionCache.loadClass(
                            4 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                            1435 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                        ) as Class<*>
                        decodeChar = holder.getMethod(
                            methodName(0, 0, 0),
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ReflectionCache.methods.put(-1235113930, decodeChar)
                    }
                    // The static method takes the masked value, the offset and CIPHER_SEED, and
                    // returns the replacement Char.
                    chars[index] = (decodeChar as Method).invoke(null, value, offset, CIPHER_SEED) as Char

                    var advance = ReflectionCache.methods.get(234402381)
                    if (advance == null) {
                        advance = (ReflectionCache.loadClass(
                            9 - (ViewConfiguration.getScrollBarSize() shr 8),
                            TextUtils.getOffsetBefore("", 0) + 174,
                            (KeyEvent.keyCodeFromString("") + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflection wraps failures thrown inside the invoked method, so the
                    // underlying cause is rethrown when there is one.
                    throw e.cause ?: e
                }
            }
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflected method name from METHOD_NAME_BYTES
        private fun methodName(first: Int, second: Int, third: Int): String {
            val source = METHOD_NAME_BYTES
            // The first byte is 122 minus second*4, and each later byte adds the next table byte
            // to a running total. With decode's arguments 0, 0, 0 the length is 1, so the table is
            // never read.
            var value = 122 - second * 4
            val length = third * 4 + 1
            var position = 3 - first * 3
            val result = ByteArray(length)
            position++
            result[0] = value.toByte()
            var count = 1
            while (count < length) {
                value += source[position]
                position++
                result[count++] = value.toByte()
            }
            // Bytes are masked to 0..255, so sums that wrapped into negative Byte values map back
            // to unsigned chars.
            return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
