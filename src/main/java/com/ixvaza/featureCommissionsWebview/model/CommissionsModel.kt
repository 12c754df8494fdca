/*
 * Holds a single url and is Java Serializable. Its toString puts the url between a prefix and a
 * suffix that are built at runtime by decryptString rather than stored as literals. decryptString
 * expands a seed through DecryptionCursor.CipherOutputStream and rewrites each char from index 4
 * onward with a method looked up by reflection. Both looked-up methods are cached in a map shared
 * through setAttestKeyAlias, keyed by integer ids. decodeName supplies the name of the first
 * method.
 */
package com.ixvaza.featureCommissionsWebview.model

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import o.DecryptionCursor
import o.setAttestKeyAlias
import java.io.Serializable
import java.lang.reflect.Method

data class CommissionsModel(val url: String) : Serializable {

    override fun toString(): String {
        val builder = StringBuilder()
        val prefix = arrayOfNulls<Any>(1)
        // getMode(0) is 0, so the seed passed here evaluates to 1.
        decryptString(1 - View.MeasureSpec.getMode(0), charArrayOf(), prefix)
        builder.append((prefix[0] as String).intern()).append(url)
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val suffix = arrayOfNulls<Any>(1)
        // The seed is the sign of the global action key timeout: -1, 0 or 1.
        decryptString(if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1, charArrayOf(), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private const val CIPHER_KEY = 3327869978811116924L

        // Decrypts an encoded string, resolving the helper methods reflectively and caching them
        private fun decryptString(seed: Int, chars: CharArray, out: Array<Any?>) {
            val cursor = DecryptionCursor()
            val decoded = DecryptionCursor.CipherOutputStream(CIPHER_KEY xor 0x6b41b274e570c68dL, chars, seed)
            cursor.isValidPerfMetric = 4
            // The first four chars act as a key and are never rewritten; only positions 4 and up
            // are transformed.
            while (cursor.isValidPerfMetric < decoded.size) {
                cursor.createTranslationAppearAnimator = cursor.isValidPerfMetric - 4
                val index = cursor.isValidPerfMetric
                // Each char is XORed with the key char at its position modulo 4, so for example
                // index 6 pairs with index 2.
                val mixed = (decoded[cursor.isValidPerfMetric].code xor decoded[cursor.isValidPerfMetric % 4].code).toLong()
                val offset = cursor.createTranslationAppearAnimator.toLong()
                val key = CIPHER_KEY
                val charValue: Char = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // On a cache miss, the owning class is resolved and the method is found by
                    // name and three long parameters. It is then stored so later chars and later
                    // calls skip the reflection.
                    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1235113930)
                    if (method == null) {
                        val owner = setAttestKeyAlias.isValidPerfMetric(
                            ImageFormat.getBitsPerPixel(0) + 5,
                            1435 - KeyEvent.normalizeMetaState(0),
                            Drawable.resolveOpacity(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = owner.getMethod(
                            name[0] as String,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause so callers see the exception raised inside the invoked
                    // method, not the reflection wrapper.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                // Nothing else in the loop changes cursor.isValidPerfMetric, so the loop advances
                // only through this call on the cursor.
                try {
                    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(234402381)
                    if (method == null) {
                        val first = View.resolveSizeAndState(0, 0, 0) + 9
                        val friction = ViewConfiguration.getScrollFriction()
                        val owner = setAttestKeyAlias.isValidPerfMetric(
                            first,
                            (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 173,
                            (724 - ImageFormat.getBitsPerPixel(0)).toChar()
                        ) as Class<*>
                        method = owner.getMethod("", Any::class.java, Any::class.java)
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(234402381, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars. If the array is shorter than four, the count is negative
            // and the String constructor throws.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Rebuilds a method name from the encoded byte table
        private fun decodeName(first: Byte, second: Short, third: Byte, out: Array<Any?>) {
            // The start position is 3 - 3*first, the start value is 122 - 2*second, and the output
            // length is 4*third + 1.
            var position = 3 - first * 3
            var value = 122 - second * 2
            val last = third * 4
            val bytes = nameBytes
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                // The position is incremented before any read, so table reads begin one past the
                // start position.
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous byte plus a table entry, and the sum wraps when
                // stored as a Byte.
                value += bytes[position]
                index++
            }
        }
    }
}
