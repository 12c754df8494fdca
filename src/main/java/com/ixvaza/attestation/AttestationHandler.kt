package com.ixvaza.attestation

import android.app.Activity
import android.content.Context
import com.ixvaza.attestationPublic.AttestationDecider
import com.ixvaza.attestationPublic.listeners.FailedLocalAttestationListener
import com.ixvaza.attestationPublic.listeners.FailedRemoteAttestationListener
import com.ixvaza.attestationPublic.model.actions.LocalFailureAction
import com.ixvaza.attestationPublic.model.actions.RemoteFailureAction
import com.ixvaza.attestationPublic.model.actions.toRemoteFailureAction
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.logger.context.LogLevel
import com.ixvaza.mpossdk.R
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import common.KeyedDecodeState
import common.MethodCache
import common.Provider
import common.RotationDecodeState
import common.TapOnPhoneComponents
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

class AttestationHandler(
    private val context: Context,
    private val padTypeProvider: Provider<TapOnPhoneComponents>,
    private val authService: Provider<AuthService>,
    loggerContextProvider: LogContextFactory,
) : AttestationDecider, FailedLocalAttestationListener, FailedRemoteAttestationListener {

    private val logContext = loggerContextProvider.getLogContext(
        TAG, LogLevel.Info,
        decodeKeyed(0.toChar(), 16, 50),
    )

    private val attestedPaths = listOf(
        LEGACY_LOGIN_PATH,
        decodeRotated(23, 274, false, 11, charArrayOf()),
        decodeKeyed(0.toChar(), 66, 25),
        decodeKeyed(240.toChar(), 91, 23),
        decodeKeyed(35508.toChar(), 114, 24),
    )

    init {
        if (context is Activity) {
            throw IllegalArgumentException(decodeKeyed(65364.toChar(), 138, 37))
        }
    }

    override fun shouldAttest(request: Request): Boolean {
        val requestPath = request.url.encodedPath
        val matchingPath =
            attestedPaths.find { path -> path == requestPath.replace(decodeKeyed(34950.toChar(), 279, 5), "", ignoreCase = false) }

        return matchingPath != null
                && (request.isAuthRequest() || request.isTapOnPhoneRequest() || request.isMakePayment())
    }

    override fun onLocalAttestationFailure(
        request: Request,
        tapOnPhoneAttestation: Boolean,
    ): LocalFailureAction {
        return if (tapOnPhoneAttestation) {
                if(request.isNotAuthRequest()) LocalFailureAction.Fail(buildErrorResponse(request)) else LocalFailureAction.Ignore

        } else {
            handleLocalFailure(request)
        }
    }

    @Throws(IOException::class)
    override fun onRemoteAttestationFailure(request: Request, response: Response): RemoteFailureAction {
        val errorBody = response.peekBody(Long.MAX_VALUE).string()

        return when (parseRemoteCode(errorBody)) {
            ATTESTATION_REJECTED_CODE -> {
                logContext.log(decodeKeyed(61295.toChar(), 230, 25))

                handleLocalFailure(request).toRemoteFailureAction()
            }
            ATTESTATION_NONCE_EXPIRED_CODE -> {
                logContext.log(decodeKeyed(0.toChar(), 255, 24))

                RemoteFailureAction.RetryWithNewNonce
            }
            else -> {
                RemoteFailureAction.Ignore
            }
        }
    }

    private fun handleLocalFailure(request: Request): LocalFailureAction {
        logContext.log(decodeKeyed(0.toChar(), 186, 44))

        padTypeProvider.get().tapOnPhone.disableTapOnPhone()

        return if(request.isNotAuthRequest()){
            authService.get().expireSession()
            LocalFailureAction.Fail(buildErrorResponse(request))
        } else {
            LocalFailureAction.Ignore
        }
    }

    private fun parseRemoteCode(response: String): Int? {
        return try {
            val jsonObject = JSONObject(response)
            val errorObj = jsonObject.getJSONObject(decodeKeyed(14741.toChar(), 178, 8))
            val appErrorCode = errorObj.getInt(decodeRotated(4, 275, false, 2, charArrayOf()))

            appErrorCode
        } catch (e: Exception) {
            null
        }
    }

    private fun buildErrorResponse(request: Request): Response {
        val genericErrorMessage = context.getString(R.string.error_inesperado)
        val body = decodeRotated(58, 258, false, 13, charArrayOf()) + genericErrorMessage +
            decodeKeyed(25175.toChar(), 175, 3)

        return Response.Builder()
            .code(400)
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .body(ResponseBody.create(null, body))
            .message(body)
            .build()
    }

    companion object {
        const val ATTESTATION_REJECTED_CODE = 775
        const val ATTESTATION_NONCE_EXPIRED_CODE = 776

        private val charKey = 1640644221
        private val encodedChars = charArrayOf()
        private val longKey = 3863206998179771234L
        private val methodNameBytes = byteArrayOf()

        @JvmField
        val TAG: String = decodeRotated(22, 272, true, 15, charArrayOf())

        @JvmField
        val LEGACY_LOGIN_PATH: String = decodeKeyed(0.toChar(), 0, 16)

        // Shifts each character, runs it through a cached helper, then rotates and optionally reverses the result.
        private fun decodeRotated(length: Int, base: Int, reverse: Boolean, shift: Int, data: CharArray): String {
            val state = RotationDecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index]
                chars[state.index] = (base + state.current.code).toChar()
                val index = state.index
                val current = chars[index]
                chars[index] = invokeCached(-697320721, {
                    val target = MethodCache.resolveClass(4, 303, 0.toChar()) as Class<*>
                    target.getMethod(methodName(1, -1, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }, current.code, charKey) as Char
                advanceRotation(state)
            }
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    advanceRotation(state)
                }
                chars = reversed
            }
            return String(chars).intern()
        }

        // Unmasks each encoded character with the long key and the given character key.
        private fun decodeKeyed(key: Char, offset: Int, length: Int): String {
            val state = KeyedDecodeState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                val encoded = encodedChars[offset + state.index]
                val unmasked = invokeCached(-1345157123, {
                    val target = MethodCache.resolveClass(54, 1047, 0.toChar()) as Class<*>
                    target.getMethod(methodName(6, -1, 0), Int::class.javaPrimitiveType)
                }, encoded.code) as Long
                values[index] = invokeCached(755399885, {
                    val target = MethodCache.resolveClass(4, 1620, 0.toChar()) as Class<*>
                    target.getMethod(
                        methodName(5, -1, 0),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                }, unmasked, state.index.toLong(), longKey, key.code) as Long
                advanceKeyed(state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                chars[state.index] = values[state.index].toInt().toChar()
                advanceKeyed(state)
            }
            return String(chars).intern()
        }

        private fun advanceRotation(state: RotationDecodeState) {
            invokeCached(-1901586004, {
                val target = MethodCache.resolveClass(39, 407, 0.toChar()) as Class<*>
                target.getMethod(methodName(0, -1, 0), Any::class.java, Any::class.java)
            }, state, state)
        }

        private fun advanceKeyed(state: KeyedDecodeState) {
            invokeCached(-688781509, {
                val target = MethodCache.resolveClass(17, 935, 0.toChar()) as Class<*>
                target.getMethod(methodName(7, -1, 0), Any::class.java, Any::class.java)
            }, state, state)
        }

        // Looks up a static helper method once per key and invokes it, rethrowing the underlying cause.
        private fun invokeCached(key: Int, resolve: () -> Method, vararg args: Any?): Any? {
            try {
                var method = MethodCache.methods[key]
                if (method == null) {
                    method = resolve()
                    MethodCache.methods[key] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun methodName(seed: Int, start: Int, count: Byte): String {
            val length = count * 4 + 1
            var value = 73 - seed
            var position = start + 4
            val data: ByteArray? = methodNameBytes
            val result = ByteArray(length)
            var index: Int
            if (data == null) {
                value = length + position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (++index == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += data!![position]
            }
        }
    }

}
