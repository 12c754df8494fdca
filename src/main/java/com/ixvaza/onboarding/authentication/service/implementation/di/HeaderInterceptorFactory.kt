/*
 * Builds the HeaderInterceptor for Koin from the stored OAuth access token and a string decoded at
 * runtime. The companion init assigns cipherKey before it creates the shared instance, so
 * decryptString reads the assigned key rather than zero. invoke delegates to buildInterceptor,
 * which reads Storage from the scope and then calls decryptString. decryptString caches its
 * reflective Method lookups in ReflectionCache and uses decodeBytes to build one method name.
 */
package com.ixvaza.onboarding.authentication.service.implementation.di

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import com.telvavel.ixvaza.core.HeaderInterceptor
import com.ixvaza.storage.Storage
import java.lang.reflect.Method
import support.ReflectionCache
import support.StringCipher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements the Koin definition function type, so the instance can be registered directly as a
 * factory lambda.
 */
internal class HeaderInterceptorFactory internal constructor() :
    (Scope, ParametersHolder) -> HeaderInterceptor {

    override operator fun invoke(p1: Scope, p2: ParametersHolder): HeaderInterceptor {
        return buildInterceptor(p1, p2)
    }

    fun buildInterceptor(scope: Scope, parameters: ParametersHolder): HeaderInterceptor {
        // If the token lookup returns null or has no access token, the safe-call chain passes a
        // null token to the interceptor.
        val token = tryToObtainOAuthToken(
            scope.get<Storage>(Storage::class, null, null)
        )?.accessToken?.token

        // A one-slot array serves as an out parameter, because decryptString returns nothing and
        // writes its result into slot zero.
        val out = arrayOfNulls<Any>(1)
        decryptString(TextUtils.getOffsetBefore("", 0), charArrayOf(), out)
        // intern returns the pooled canonical instance of the decoded string.
        val decoded = (out[0] as String).intern()
        return HeaderInterceptor(decoded, token)
    }

    companion object {
        /**
         * A mutable key that decryptString XORs with a constant, so initCipherKey must run before
         * any decoding.
         */
        private var cipherKey: Long = 0L
        private val encodedBytes: ByteArray? = byteArrayOf()

        @JvmField
        val instance: HeaderInterceptorFactory

        init {
            initCipherKey()
            instance = HeaderInterceptorFactory()
        }

        internal fun initCipherKey() {
            cipherKey = 864751815078443531L
        }

        // Decodes an obfuscated string; each character is resolved through reflectively loaded helpers.
        private fun decryptString(offset: Int, encoded: CharArray, out: Array<Any?>) {
            val state = StringCipher()
            // Slot n of the result is mixed with slot n % 4, so the first four chars act as a
            // prefix and are dropped from the output.
            val chars = StringCipher.decode(cipherKey xor 0x6b41b274e570c68dL, encoded, offset)
            state.index = 4
            while (state.index < chars.size) {
                // With index 6, offset is 2 and the char is mixed with chars[2].
                state.offset = state.index - 4
                val position = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val step = state.offset.toLong()
                val key = cipherKey
                try {
                    // Both helper methods are resolved once under integer keys and reused on later
                    // iterations and calls.
                    var decodeChar = ReflectionCache.methods.get(-1235113930)
                    if (decodeChar == null) {
                        val pidPart = 4 - (Process.myPid() shr 22)
                        val quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val decoderClass = ReflectionCache.loadClass(
                            pidPart,
                            (if (quarterDegrees > 0.0) 1 else if (quarterDegrees == 0.0) 0 else -1) + 1435,
                            TextUtils.getOffsetAfter("", 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        decodeChar = decoderClass.getMethod(
                            name[0] as String,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ReflectionCache.methods.put(-1235113930, decodeChar)
                    }
                    // The char is replaced in place. Prefix slots are never overwritten, because
                    // position is at least 4.
                    chars[position] = (decodeChar as Method).invoke(null, mixed, step, key) as Char

                    // The loop body never increments state.index, so progress and termination
                    // depend on this call updating state.
                    var advance = ReflectionCache.methods.get(234402381)
                    if (advance == null) {
                        advance = (ReflectionCache.loadClass(
                            9 - (ViewConfiguration.getScrollBarSize() shr 8),
                            174 - TextUtils.getOffsetBefore("", 0),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is rethrown to surface the original error.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Skips the four-char prefix.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Builds 1 - 3*second bytes: the first byte comes from first, and each later byte
         * subtracts the next source byte from the running value.
         */
        private fun decodeBytes(first: Int, second: Int, third: Int, out: Array<Any?>) {
            var index = 4 - third * 3
            val source = encodedBytes
            val length = second * 3
            var value = 122 - first * 3
            val result = ByteArray(1 - length)
            val last = 0 - length
            var position = -1
            if (source == null) {
                index++
                value += -last
            }
            while (true) {
                position++
                result[position] = value.toByte()
                // With all arguments zero, last is 0, so one byte is written and the method
                // returns before it reads source.
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = -source!![index]
                index++
                value += delta
            }
        }
    }
}
