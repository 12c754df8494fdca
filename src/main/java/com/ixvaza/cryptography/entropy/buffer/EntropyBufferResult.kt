/*
 * Models the outcome of consuming from an entropy buffer: a state with the consumed data and
 * remaining count, or an error for low entropy or a missing provider. LowEntropy builds its
 * message from two decoded text fragments around remainingSize. Decoding walks each character
 * through two static helpers found by reflection, cached in ReflectionCache.methodCache under
 * fixed keys so each is looked up only on a cache miss. One CipherState, holding the key and the
 * running index, is passed to both helpers and links all their calls.
 */
package com.ixvaza.cryptography.entropy.buffer

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache

sealed class EntropyBufferResult {
    /**
     * A plain class, so two states compare by identity rather than by their data or
     * remainingBytes.
     */
    class EntropyBufferState(
        val data: ByteArray,
        val remainingBytes: Int,
    ) : EntropyBufferResult()

    sealed class Error : EntropyBufferResult() {
        /**
         * As a data class its equality and hashing follow remainingSize, while toString below
         * replaces the generated text.
         */
        data class LowEntropy(val remainingSize: Int) : Error() {
            override fun toString(): String {
                val remainingSize = this.remainingSize
                // The key for each fragment comes from a constant adjusted by a shifted
                // ViewConfiguration value, and the character arrays supply the encoded input.
                return StringBuilder()
                    .append(decode((ViewConfiguration.getTapTimeout() shr 16) + 38873, charArrayOf()).intern())
                    .append(remainingSize)
                    .append(decode(27407 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf('\uc990')).intern())
                    .toString()
            }

            private companion object {
                private val methodNameBytes = byteArrayOf()
                /**
                 * XORed with a second constant to form the mask applied to every value the
                 * per-character helper returns.
                 */
                private const val cipherKey = 7315681576279385958L

                // Decodes an obfuscated string literal through reflectively resolved helper methods.
                private fun decode(key: Int, chars: CharArray): String {
                    // The loop below never changes state.index itself, so it ends only because the
                    // helper invoked at the bottom of each pass advances it.
                    val state = CipherState()
                    state.key = key
                    val length = chars.size
                    val values = LongArray(length)
                    state.index = 0
                    while (state.index < chars.size) {
                        // The position is saved before any helper runs, so the result is stored in
                        // the slot of the character that was read, even if the helper moves
                        // state.index.
                        val index = state.index
                        val c = chars[state.index]
                        val value = try {
                            var method = ReflectionCache.methodCache.get(-524510709)
                            if (method == null) {
                                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                // Each comparison chain maps the sign of a platform result to -1,
                                // 0 or 1 and adds it to a base, so the class coordinates depend on
                                // those runtime values.
                                val type = ReflectionCache.loadClass(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4,
                                    (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 1439,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                ) as Class<*>
                                method = type.getMethod(
                                    methodName(0, 0, 0),
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java,
                                )
                                ReflectionCache.methodCache.put(-524510709, method)
                            }
                            (method as Method).invoke(null, c.code, state, state) as Long
                        } catch (e: Throwable) {
                            // Rethrows the underlying cause when present, so an exception raised
                            // inside a reflected helper surfaces in place of the reflection
                            // wrapper.
                            throw e.cause ?: e
                        }
                        values[index] = value xor (cipherKey xor 0x59298fe33e296edfL)
                        try {
                            var method = ReflectionCache.methodCache.get(-1484494165)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    4 - KeyEvent.normalizeMetaState(0),
                                    1600 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (-1 - android.os.Process.getGidForName("")).toChar(),
                                ) as Class<*>
                                method = type.getMethod(methodName(1, 0, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1484494165, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // A second pass turns each masked Long into a character; toInt().toChar()
                    // keeps only the low 16 bits.
                    val result = CharArray(length)
                    state.index = 0
                    while (state.index < chars.size) {
                        result[state.index] = values[state.index].toInt().toChar()
                        try {
                            var method = ReflectionCache.methodCache.get(-1484494165)
                            // This branch loads the same cache key through different argument
                            // expressions.
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val type = ReflectionCache.loadClass(
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3,
                                    1600 - TextUtils.getOffsetAfter("", 0),
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                ) as Class<*>
                                method = type.getMethod(methodName(1, 0, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1484494165, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(result)
                }

                // Builds the name of a reflectively invoked helper method.
                private fun methodName(seed: Short, lengthFactor: Int, offsetFactor: Int): String {
                    // The output holds lengthFactor * 3 + 1 bytes, and each byte after the first
                    // adds the next methodNameBytes entry to the running value; with lengthFactor
                    // 0 the loop writes the single byte seed * 2 + 100 and returns before reading
                    // methodNameBytes.
                    val last = lengthFactor * 3
                    var offset = 4 - offsetFactor * 4
                    var value = seed * 2 + 100
                    val source = methodNameBytes
                    val result = ByteArray(last + 1)
                    var index = -1
                    while (true) {
                        index++
                        result[index] = value.toByte()
                        if (index == last) {
                            // The high-byte constructor with 0 maps each byte from 0 to 255
                            // straight to the character of the same code.
                            return java.lang.String(result, 0).toString()
                        }
                        value += source[offset]
                        offset++
                    }
                }
            }
        }

        /**
         * A singleton error that carries no data.
         */
        object ProviderNotFound : Error()
    }
}
