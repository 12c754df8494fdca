/*
 * Handles HTTP 401 responses for an OkHttp client by refreshing OAuth tokens and retrying the
 * failed request once. authenticate runs under the shared lock, checks a marker header on the
 * failed request, calls refreshTokens through the repository, stores the new tokens in the shared
 * OAuthTokenHolder and returns a copy of the request with new headers. Header names and values
 * come from decodeString, which rebuilds each string from a char array, a seed and STRING_KEY,
 * using two methods found by reflection and cached in ReflectionCache. Returning null tells OkHttp
 * to stop and deliver the 401 response.
 */
package com.ixvaza.onboarding.authentication.service.implementation.service

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.ixvaza.onboarding.authentication.service.implementation.model.AuthData
import com.ixvaza.onboarding.authentication.service.implementation.model.GrantType
import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokenHolder
import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokens
import com.ixvaza.onboarding.authentication.service.implementation.repository.AuthRepository
import com.ixvaza.onboardingAuthenticationServicePublic.OAuthCredential

import java.lang.reflect.Method
import java.util.concurrent.locks.Lock

import support.DecoderState
import support.ReflectionCache

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class OAuthTokenAuthenticator(
    private val authRepository: AuthRepository,
    private val tokenHolder: OAuthTokenHolder,
    private val credential: OAuthCredential,
    private val lock: Lock,
) : Authenticator {
    override fun authenticate(
        route: Route?,
        response: Response,
    ): Request? {
        // synchronized uses the monitor of the lock object, not its lock() method, so only code
        // that also synchronizes on this same object waits for a refresh in progress.
        synchronized(lock) {
            return try {
                val failedRequest = response.request
                // A request whose marker header reads true was already a retry, so it is not
                // retried again; a missing or non-boolean header counts as false.
                val authFailed = failedRequest
                    .header(decodeString(1 - signum(AudioTrack.getMaxVolume()), charArrayOf()).intern())
                    ?.toBoolean() ?: false
                // Only a 401 starts a refresh; any other code, such as 403, returns null and
                // OkHttp hands back the response unchanged.
                val statusCode401 = response.code == 401
                if (authFailed || !statusCode401) return null

                // Runs synchronously on the calling thread; an unsuccessful reply or an empty body
                // ends with null rather than a retry.
                val refreshResponse = refreshTokens()
                val tokens = refreshResponse.body()
                if (!refreshResponse.isSuccessful || tokens == null) return null

                // Stored before the retry request is built, which reads headerFullToken from this
                // same holder.
                tokenHolder.oAuthTokens = tokens

                // header replaces any existing value of the same name; the !! throws if the holder
                // has no full token, and the catch turns that into null.
                response.request
                    .newBuilder()
                    .header(
                        decodeString(Color.argb(0, 0, 0, 0), charArrayOf()).intern(),
                        decodeString(TextUtils.indexOf("", '0', 0, 0) + 1, charArrayOf()).intern(),
                    )
                    .header(decodeString(KeyEvent.getDeadChar(0, 0), charArrayOf()).intern(), tokenHolder.headerFullToken!!)
                    .build()
            } catch (e: Exception) {
                // Any exception, including one rethrown from decodeString, is logged at debug
                // level and ends authentication with null.
                Log.d(this::class.simpleName, e.stackTraceToString(), e)
                null
            }
        }
    }

    /**
     * Reads tokenHolder.refreshToken at call time, so it sends the refresh token held before this
     * refresh, with the credential's client id.
     */
    private fun refreshTokens() =
        authRepository.refreshAccessToken(
            AuthData(
                clientId = credential.clientId,
                grantType = GrantType.REFRESH_TOKEN.toString(),
                refreshToken = tokenHolder.refreshToken,
            ),
        )

    companion object {
        // XORed with a second constant before unpacking, and also passed unchanged to the
        // transform method for each char.
        private const val STRING_KEY = -1370885688513615201L
        private val NAME_BYTES = byteArrayOf()

        // Built once when the class loads; @JvmField exposes it to Java as a plain static field.
        @JvmField
        val AUTH_TRIED: String = decodeString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf()).intern()

        // NaN fails both comparisons and gives -1.
        private fun signum(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        // Restores an encoded string constant; the first four chars of the unpacked buffer are the key block.
        private fun decodeString(seed: Int, encoded: CharArray): String {
            val state = DecoderState()
            val chars = DecoderState.unpack(STRING_KEY xor 0x6b41b274e570c68dL, encoded, seed)
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val index = state.position
                // Each char is XORed with key char position % 4, so position 6 uses chars[2];
                // offset is the index in the output, so position 4 has offset 0.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                try {
                    // Resolved once and cached under a fixed id, so later strings skip class
                    // loading and getMethod.
                    var transform: Any? = ReflectionCache.methods[-1235113930]
                    if (transform == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                        val transformClass = ReflectionCache.loadClass(
                            signum(complexToFloat) + 4,
                            1436 - java.lang.Long.signum(uptimeMillis),
                            signum(complexToFraction).toChar(),
                        ) as Class<*>
                        val start: Byte = -1
                        val seedByte = (start + 1).toByte()
                        transform = transformClass.getMethod(
                            decodeName(start.toInt(), seedByte.toInt(), seedByte.toInt()),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                        )
                        ReflectionCache.methods[-1235113930] = transform
                    }
                    // Static call with a null receiver: mixed, offset and the key go in as longs
                    // and the decoded char comes back.
                    chars[index] = (transform as Method).invoke(null, mixed, offset, STRING_KEY) as Char

                    // Only this call receives state, so it is what moves state.position forward
                    // and lets the loop end.
                    var advance: Any? = ReflectionCache.methods[234402381]
                    if (advance == null) {
                        advance = (
                            ReflectionCache.loadClass(
                                9 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 174,
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 725).toChar(),
                            ) as Class<*>
                            ).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[234402381] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so callers see the exception thrown inside
                    // the invoked method.
                    throw e.cause ?: e
                }
            }
            // Skips the four key chars; a buffer of exactly four chars gives an empty string.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from NAME_BYTES, one byte per char.
        private fun decodeName(start: Int, seed: Int, length: Int): String {
            val source = NAME_BYTES
            var sourceIndex = start + 4
            // Each output byte is the running sum from seed * 4 + 122 plus NAME_BYTES from index
            // start + 5 onward; with length 1 the result holds 5 bytes.
            var value = seed * 4 + 122
            val count = length * 4
            val result = ByteArray(count + 1)
            var i = 0
            while (true) {
                result[i] = value.toByte()
                sourceIndex++
                if (i == count) {
                    // ISO-8859-1 maps each byte to one char, so bytes that wrapped through toByte
                    // stay one char each.
                    return String(result, Charsets.ISO_8859_1)
                }
                i++
                value += source[sourceIndex]
            }
        }
    }
}
