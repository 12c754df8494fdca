/*
 * Checks a DNI string against a regular expression whose pattern text is decrypted at runtime,
 * while formatting and sanitizing pass the value through unchanged. Validation calls decodeString,
 * which maps a key table through static methods found by reflection and kept in
 * ReflectionHelper.methodCache under fixed integer keys. It then runs each pair of data ints
 * through sixteen Feistel rounds. decodeName builds those reflective method names from a byte
 * delta table. A match gives a passing result; otherwise the result carries the invalid-DNI string
 * resource.
 */
package com.ixvaza.featurePaymentWithId.ui.inputId.model

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.ixvaza.featurePaymentWithId.R
import support.BlockCipher
import o.FieldValidator as InputForm
import support.ReflectionHelper
import java.lang.reflect.Method

/**
 * The stored value is a String, and format and sanitize are identities, so validation sees exactly
 * the text the user typed.
 */
class DniInputForm(name: String) : InputForm<String>(name) {
    override fun getFormatted(value: String): String {
        return value
    }

    override fun getSanitized(s: String): String {
        return s
    }

    /**
     * Each check decrypts the pattern and compiles a new Regex; nothing is cached at this level.
     */
    override fun isValidValue(value: String): InputForm.ValidationResult {
        return validateDni(value)
    }

    companion object {
        /**
         * Delta table read by decodeName, starting at a computed position and moving forward one
         * byte per output character.
         */
        private val encodedNameBytes: ByteArray? = byteArrayOf()

        /**
         * Key table mapped by two passes in decodeString; the first pass's length sets how many
         * round keys are used.
         */
        private val encodedKeys: IntArray? = intArrayOf()

        private fun validateDni(p0: String): InputForm.ValidationResult {
            val sequence: CharSequence = p0
            val pattern = Regex(decodeString((ViewConfiguration.getPressedStateDuration() shr 16) + 12, intArrayOf()).intern())
            // matches requires the whole input to fit the pattern, not just a substring.
            if (pattern.matches(sequence)) {
                return InputForm.ValidationResult(true)
            }
            return InputForm.ValidationResult(false, R.string.payment_with_id_input_id_error_invalid_dni)
        }

        // Decrypts an embedded string with a Feistel block cipher whose steps are resolved by reflection
        private fun decodeString(length: Int, data: IntArray): String {
            val cipher = BlockCipher()
            val block = CharArray(4)
            // Two chars per data int, because each int is split into its high and low 16-bit
            // halves.
            val output = CharArray(data.size * 2)

            // Each key is replaced by the result of a reflected static int-to-int method; the
            // class is resolved only when the cache has no entry.
            var firstPass = encodedKeys
            if (firstPass != null) {
                val mapped = IntArray(firstPass.size)
                for (i in firstPass.indices) {
                    val key = firstPass[i]
                    mapped[i] = try {
                        // Both passes use cache key -1936319349, so whichever pass resolves the
                        // method first fills the cache and the other reuses that Method.
                        var method = ReflectionHelper.methodCache.get(-1936319349)
                        if (method == null) {
                            val type = ReflectionHelper.resolveClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4,
                                1611 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (((Process.getThreadPriority(0) + 20) shr 6) + 65419).toChar()
                            ) as Class<*>
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            method = type.getMethod(decodeName(one.toInt(), zero, zero.toShort()), Integer.TYPE)
                            ReflectionHelper.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception, so the cause is rethrown to
                        // surface the callee's own error.
                        throw e.cause ?: e
                    }
                }
                firstPass = mapped
            }

            // The !! throws if encodedKeys is null.
            val keyCount = firstPass!!.size
            val roundKeys = IntArray(keyCount)
            var secondPass = encodedKeys
            if (secondPass != null) {
                val mapped = IntArray(secondPass.size)
                for (i in secondPass.indices) {
                    val key = secondPass[i]
                    mapped[i] = try {
                        var method = ReflectionHelper.methodCache.get(-1936319349)
                        if (method == null) {
                            val classId = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4
                            val classOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1612
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val type = ReflectionHelper.resolveClass(
                                classId,
                                classOffset,
                                ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 65418).toChar()
                            ) as Class<*>
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            method = type.getMethod(decodeName(one.toInt(), zero, zero.toShort()), Integer.TYPE)
                            ReflectionHelper.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                secondPass = mapped
            }
            // roundKeys receives the second pass's values; the first pass contributes only
            // keyCount.
            System.arraycopy(secondPass, 0, roundKeys, 0, keyCount)

            // cipher.index is moved on by the reflected call at the end of each block, and data
            // must supply an int at index + 1 for every block.
            cipher.index = 0
            while (cipher.index < data.size) {
                block[0] = (data[cipher.index] shr 16).toChar()
                block[1] = data[cipher.index].toChar()
                block[2] = (data[cipher.index + 1] shr 16).toChar()
                block[3] = data[cipher.index + 1].toChar()
                // Recombining the chars rebuilds each int; for example, data[i] = 0x00410042
                // splits into 0x0041 and 0x0042, and left becomes 0x00410042 again.
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                // roundKeys is shared across blocks and passed to reorderKeys before the rounds
                // and again after the output, so key order carries over between blocks.
                BlockCipher.reorderKeys(roundKeys)
                // Each round XORs left with its round key, feeds it through roundFunction, and
                // lets the reflected four-argument method produce the new right half before the
                // halves swap.
                for (round in 0 until 16) {
                    cipher.left = cipher.left xor roundKeys[round]
                    val mixed = BlockCipher.roundFunction(cipher.left)
                    val next = try {
                        var method = ReflectionHelper.methodCache.get(1613117724)
                        if (method == null) {
                            val type = ReflectionHelper.resolveClass(
                                ((Process.getThreadPriority(0) + 20) shr 6) + 4,
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1612,
                                (65419 - TextUtils.indexOf("", "", 0)).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(
                                decodeName(zero.toInt(), zero, zero.toShort()),
                                Any::class.java, Integer.TYPE, Any::class.java, Any::class.java
                            )
                            ReflectionHelper.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipher.left = cipher.right
                    cipher.right = next
                }
                // This undoes the last round's swap, then keys 16 and 17 whiten the halves, so
                // roundKeys needs at least 18 entries.
                val left = cipher.left
                cipher.left = cipher.right
                cipher.right = left
                cipher.right = cipher.right xor roundKeys[16]
                cipher.left = cipher.left xor roundKeys[17]
                block[0] = (cipher.left ushr 16).toChar()
                block[1] = cipher.left.toChar()
                block[2] = (cipher.right ushr 16).toChar()
                block[3] = cipher.right.toChar()
                BlockCipher.reorderKeys(roundKeys)
                // Block output lands at index * 2, the same char offset that the block's ints map
                // to.
                output[cipher.index * 2] = block[0]
                output[cipher.index * 2 + 1] = block[1]
                output[cipher.index * 2 + 2] = block[2]
                output[cipher.index * 2 + 3] = block[3]
                // Advances the cipher to the next block
                try {
                    var method = ReflectionHelper.methodCache.get(-1698675553)
                    if (method == null) {
                        val type = ReflectionHelper.resolveClass(
                            KeyEvent.keyCodeFromString("") + 30,
                            MotionEvent.axisFromString("") + 906,
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        val three: Byte = 3
                        val zero = (three - 3).toByte()
                        method = type.getMethod(decodeName(three.toInt(), zero, zero.toShort()), Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so trailing chars from the last block are
            // dropped; length must not exceed output.size.
            return String(output, 0, length)
        }

        // Builds a reflective method name from the embedded byte deltas
        private fun decodeName(seed: Int, offsetStep: Byte, size: Short): String {
            // The first byte is seed + 114, and each later byte is the previous value minus the
            // next delta from source.
            var value = seed + 114
            val source = encodedNameBytes
            // Every caller passes size 0, so count is 0, and the loop stores only the starting
            // value and returns a one-character name without reading source.
            val count = size * 4
            var position = 4 - offsetStep * 2
            val result = ByteArray(count + 1)
            var index = -1
            // With no table, value is negated and offset by count, and reading starts one position
            // later.
            if (source == null) {
                position++
                value = -value + count
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == count) {
                    // ISO-8859-1 maps each byte to the char with the same code from 0 to 255.
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = source!![position]
                position++
                value = -delta + value
            }
        }
    }
}
