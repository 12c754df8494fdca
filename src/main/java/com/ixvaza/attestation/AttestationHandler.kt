/*
 * Decides which outgoing HTTP requests need device attestation and how to respond when local or
 * remote attestation fails. The class implements the decider and both failure-listener interfaces.
 * shouldAttest first matches the request path against a fixed list, then classifies the request as
 * auth, tap-on-phone or make-payment. On failure, the callbacks log, disable tap on phone through
 * the lazily resolved login data service, and for non-auth requests expire the session and return
 * a locally built 400 response. Paths, log messages and JSON keys are produced at runtime by
 * companion decoders. These decoders call static helpers that are looked up by reflection and
 * cached under integer keys. The top-level request predicates and decodeString share mutable
 * counters, each updated modulo 128 on every call, so their branch choices depend on the order of
 * earlier calls.
 */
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
import support.KeyedDecodeState
import support.MethodCache
import kotlin.Lazy
import support.RotationDecodeState
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService as TapOnPhoneComponents
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import com.model.ixvaza.model.reader.ReaderModel
import support.DecodeCursor
import support.ReflectionCache
import okhttp3.FormBody

/**
 * Keeps the context for its whole lifetime and uses it to read string resources. The two Lazy
 * dependencies are resolved only when a failure path reads their value, so building the handler
 * does not create them.
 */
class AttestationHandler(
    private val context: Context,
    private val padTypeProvider: Lazy<TapOnPhoneComponents>,
    private val authService: Lazy<AuthService>,
    loggerContextProvider: LogContextFactory,
) : AttestationDecider, FailedLocalAttestationListener, FailedRemoteAttestationListener {

    /**
     * Created once per handler with TAG and Info level; the third argument is decoded while the
     * instance is being constructed.
     */
    private val logContext = loggerContextProvider.getLogContext(
        TAG, LogLevel.Info,
        decodeKeyed(0.toChar(), 16, 50),
    )

    /**
     * Compared by exact string equality in shouldAttest. LEGACY_LOGIN_PATH comes first and the
     * other four entries are decoded at construction, so any exception from a decoder makes the
     * constructor throw.
     */
    private val attestedPaths = listOf(
        LEGACY_LOGIN_PATH,
        decodeRotated(23, 274, false, 11, charArrayOf()),
        decodeKeyed(0.toChar(), 66, 25),
        decodeKeyed(240.toChar(), 91, 23),
        decodeKeyed(35508.toChar(), 114, 24),
    )

    init {
        // Construction throws IllegalArgumentException for an Activity, so the context field holds
        // only non-Activity contexts such as the application context.
        if (context is Activity) {
            throw IllegalArgumentException(decodeKeyed(65364.toChar(), 138, 37))
        }
    }

    /**
     * Strips every case-sensitive occurrence of a decoded substring from the encoded path and
     * compares the result with each listed path. The decodeKeyed call inside the lambda runs again
     * for each element until a match is found.
     */
    override fun shouldAttest(request: Request): Boolean {
        val requestPath = request.url.encodedPath
        val matchingPath =
            attestedPaths.find { path -> path == requestPath.replace(decodeKeyed(34950.toChar(), 279, 5), "", ignoreCase = false) }

        // The && and || short-circuit: the classifiers run only after a path matches, and they run
        // left to right until one is true. Each classifier advances the shared counters, so how
        // many of them run affects later branch choices.
        return matchingPath != null
                && (request.isAuthRequest() || request.isTapOnPhoneRequest() || request.isMakePayment())
    }

    override fun onLocalAttestationFailure(
        request: Request,
        tapOnPhoneAttestation: Boolean,
    ): LocalFailureAction {
        // For tap-on-phone attestation, non-auth requests fail with the synthetic 400 and auth
        // requests are let through. Unlike handleLocalFailure, this branch neither disables tap on
        // phone nor expires the session.
        return if (tapOnPhoneAttestation) {
                if(request.isNotAuthRequest()) LocalFailureAction.Fail(buildErrorResponse(request)) else LocalFailureAction.Ignore

        } else {
            handleLocalFailure(request)
        }
    }

    /**
     * peekBody reads a copy of the whole body without consuming it, so the caller can still read
     * the response. An IOException while reading propagates out of this method.
     */
    @Throws(IOException::class)
    override fun onRemoteAttestationFailure(request: Request, response: Response): RemoteFailureAction {
        val errorBody = response.peekBody(Long.MAX_VALUE).string()

        // Example: an app error code of 775 takes the rejection path and 776 asks for a retry with
        // a fresh nonce. Any other code, or a body that cannot be parsed (null), maps to Ignore.
        return when (parseRemoteCode(errorBody)) {
            ATTESTATION_REJECTED_CODE -> {
                logContext.log(decodeKeyed(61295.toChar(), 230, 25))

                // A remote rejection reuses the local-failure handling, including disabling tap on
                // phone and expiring the session for non-auth requests, and converts that result
                // to the remote action type.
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

    /**
     * Steps run in this order: log, then disable tap on phone for every request. After that, only
     * non-auth requests also expire the session and receive Fail with a 400; auth requests get
     * Ignore so they can proceed.
     */
    private fun handleLocalFailure(request: Request): LocalFailureAction {
        logContext.log(decodeKeyed(0.toChar(), 186, 44))

        padTypeProvider.value.disableTapOnPhone()

        return if(request.isNotAuthRequest()){
            authService.value.expireSession()
            LocalFailureAction.Fail(buildErrorResponse(request))
        } else {
            LocalFailureAction.Ignore
        }
    }

    /**
     * Expects a JSON object holding a nested object under one decoded key and an integer under a
     * second decoded key. Any exception (malformed JSON, a missing key, a non-numeric value)
     * becomes null. org.json getInt also accepts a numeric string.
     */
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

    /**
     * Builds the response locally without a network call. The body is a decoded prefix, then the
     * localized generic error message, then a decoded suffix. The same text is used as the HTTP
     * status message, and passing null as the media type leaves the body without a content type.
     */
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
        /**
         * Remote application error codes that onRemoteAttestationFailure matches after parsing the
         * error body.
         */
        const val ATTESTATION_REJECTED_CODE = 775
        const val ATTESTATION_NONCE_EXPIRED_CODE = 776

        /**
         * Companion properties are initialized in declaration order, so charKey, encodedChars,
         * longKey and methodNameBytes are set before TAG and LEGACY_LOGIN_PATH run the decoders.
         * Moving these four below TAG would make the decoders read them before they are set.
         */
        private val charKey = 1640644221
        private val encodedChars = charArrayOf()
        private val longKey = 3863206998179771234L
        private val methodNameBytes = byteArrayOf()

        /**
         * Decoded once when the companion initializes and then reused as the log tag.
         */
        @JvmField
        val TAG: String = decodeRotated(22, 272, true, 15, charArrayOf())

        @JvmField
        val LEGACY_LOGIN_PATH: String = decodeKeyed(0.toChar(), 0, 16)

        // Shifts each character, runs it through a cached helper, then rotates and optionally reverses the result.
        private fun decodeRotated(length: Int, base: Int, reverse: Boolean, shift: Int, data: CharArray): String {
            // The state object carries the loop index and the shift amount. Its index is advanced
            // by the reflective advanceRotation helper, not by an increment in this loop.
            val state = RotationDecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index]
                // Each output char starts as base plus the source code unit. For example, base 274
                // and source 'A' (65) give 339, which is then passed through the helper together
                // with charKey.
                chars[state.index] = (base + state.current.code).toChar()
                val index = state.index
                val current = chars[index]
                chars[index] = invokeCached(-697320721, {
                    val target = MethodCache.resolveClass(4, 303, 0.toChar()) as Class<*>
                    target.getMethod(methodName(1, -1, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }, current.code, charKey) as Char
                advanceRotation(state)
            }
            // Rotates left by shift: the chars at [shift, length) move to the front and the first
            // shift chars move to the end. Example: "abcde" with shift 2 becomes "cdeab". A shift
            // larger than length makes arraycopy throw.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal happens after rotation, so with reverse set, "cdeab" from the example above
            // becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    advanceRotation(state)
                }
                chars = reversed
            }
            // Interning makes equal decoded strings share one instance.
            return String(chars).intern()
        }

        // Unmasks each encoded character with the long key and the given character key.
        private fun decodeKeyed(key: Char, offset: Int, length: Int): String {
            // Works in two passes: the first computes one long per position, and the second
            // narrows each long to a char.
            val state = KeyedDecodeState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                // Reads encodedChars from offset to offset + length - 1, so that whole range must
                // lie inside the table.
                val encoded = encodedChars[offset + state.index]
                // The first helper maps the encoded char code to a Long. The second combines that
                // result with the position, longKey and the code of key, and its result is stored
                // for the position.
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
                // toInt().toChar() keeps only the low 16 bits of each computed long.
                chars[state.index] = values[state.index].toInt().toChar()
                advanceKeyed(state)
            }
            return String(chars).intern()
        }

        /**
         * The decodeRotated loops depend on this call to change state.index, since nothing else
         * there increments it. The state is passed as both arguments to a static two-parameter
         * helper.
         */
        private fun advanceRotation(state: RotationDecodeState) {
            invokeCached(-1901586004, {
                val target = MethodCache.resolveClass(39, 407, 0.toChar()) as Class<*>
                target.getMethod(methodName(0, -1, 0), Any::class.java, Any::class.java)
            }, state, state)
        }

        /**
         * Plays the same role for the decodeKeyed loops: their index changes only through this
         * helper.
         */
        private fun advanceKeyed(state: KeyedDecodeState) {
            invokeCached(-688781509, {
                val target = MethodCache.resolveClass(17, 935, 0.toChar()) as Class<*>
                target.getMethod(methodName(7, -1, 0), Any::class.java, Any::class.java)
            }, state, state)
        }

        // Looks up a static helper method once per key and invokes it, rethrowing the underlying cause.
        private fun invokeCached(key: Int, resolve: () -> Method, vararg args: Any?): Any? {
            try {
                // A method is resolved only when its key has no cached entry; later calls with the
                // same key reuse it. The cache is the shared MethodCache map.
                var method = MethodCache.methods[key]
                if (method == null) {
                    method = resolve()
                    MethodCache.methods[key] = method
                }
                // Invoked with a null receiver, so the resolved method has to be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown inside the helper in an
                // InvocationTargetException, so the cause is rethrown to surface the original
                // error. A throwable with no cause, such as a lookup failure, is rethrown
                // unchanged.
                throw e.cause ?: e
            }
        }

        private fun methodName(seed: Int, start: Int, count: Byte): String {
            // With count 0 the length is 1, so the loop returns right after writing a single byte
            // computed from seed, and methodNameBytes is never read.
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

/**
 * Source table for decodeName: each byte after the first is a difference from the previous value.
 */
private val encodedBytes = byteArrayOf()
private val seedValue = 192
/**
 * Shared counters that the request predicates and decodeString read and overwrite on every call,
 * each kept in the range 0 to 127.
 */
private var callIndex: Int = 0
private var nextIndex: Int = 1
private var stepIndex: Int = 0
private var phaseIndex: Int = 1
/**
 * Key chars for the decodeString rounds. B and D are mixed into the shift terms, and A and C are
 * passed to the round helper.
 */
private val keyCharA = '\u22df'
private val keyCharB = '\u985e'
private val keyCharC = '\ufa89'
private val keyCharD = '\u7b6a'

/**
 * Returns the result of isAuthRequestCheck, updating phaseIndex before that call and stepIndex
 * after it.
 */
internal fun Request.isAuthRequest(): Boolean {
    
    var index: Int = stepIndex.plus(11)
    phaseIndex = index % 128
    index % 2
    
    val result = isAuthRequestCheck()
    index = phaseIndex.plus(75)
    stepIndex = index % 128
    if (index % 2 != 0) {
        throw NullPointerException()
    }
    
    return result
}


/**
 * Delegates to isMakePaymentCheck, updating phaseIndex both before and after.
 */
internal fun Request.isMakePayment(): Boolean {
    
    var index: Int = stepIndex.plus(105)
    phaseIndex = index % 128
    index % 2
    
    val result = isMakePaymentCheck()
    index = stepIndex.plus(109)
    phaseIndex = index % 128
    if (index % 2 == 0) {
        throw NullPointerException()
    }
    
    return result
}


/**
 * Delegates to isNotAuthRequestCheck. The failure handlers use this result to choose between Fail
 * and Ignore.
 */
internal fun Request.isNotAuthRequest(): Boolean {
    
    var index: Int = stepIndex.plus(39)
    phaseIndex = index % 128
    index % 2
    
    val result = isNotAuthRequestCheck()
    index = stepIndex.plus(15)
    phaseIndex = index % 128
    index % 2
    
    return result
}


/**
 * Delegates to isTapOnPhoneRequestCheck, updating phaseIndex around the call.
 */
internal fun Request.isTapOnPhoneRequest(): Boolean {
    
    var index: Int = stepIndex.plus(109)
    phaseIndex = index % 128
    index % 2
    
    val result = isTapOnPhoneRequestCheck()
    index = stepIndex.plus(43)
    phaseIndex = index % 128
    index % 2
    
    return result
}


/**
 * Decodes an encrypted string pairwise with 16 TEA-like rounds; the round function
 * and the cursor advance are resolved reflectively and cached.
 */
private fun decodeString(length: Int, nameChars: CharArray, resultWrapper: Array<Any?>) {
    val iterator = DecodeCursor()
    val decodedChars = CharArray(nameChars.size)
    iterator.position = 0
    // Holds the current pair. Each outer iteration writes two output chars, and the reflective
    // helper moves the cursor on.
    val tempChars = CharArray(2)
    
    while (iterator.position < nameChars.size) {
        
        var index: Int = nextIndex.plus(19)
        callIndex = index % 128
        // delta starts at 58224 and drops by 40503 after each round: 17721 after the first round
        // and -22782 after the second.
        var delta = 58224
        var seedStep: Int
        
        if (index % 2 != 0) {
            tempChars[0] = nameChars[iterator.position]
            tempChars[1] = nameChars[iterator.position % 1]
            seedStep = 1
        } else {
            tempChars[0] = nameChars[iterator.position]
            tempChars[1] = nameChars[iterator.position + 1]
            seedStep = 0
        }
        
        while (seedStep < 16) {
            
            val second = tempChars[1]
            val first = tempChars[0]
            // Mixes the first half with delta and with a key derived from keyCharB XOR a constant.
            // toInt().toChar() narrows that key term to 16 bits.
            val b = (first.code + delta) xor ((first.code shl 4) + (keyCharB.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
            val c = first.code ushr 5
            // The round helper receives the second half, the two mixed terms and keyCharC, and its
            // Char result replaces the second half.
            tempChars[1] = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = keyCharC.code
                args[2] = c
                args[1] = b
                args[0] = second.code
                // Both half-rounds use the same cache key, so the round method is resolved at most
                // once for the pair.
                var method: Any? = ReflectionCache.methodCache.get(-1727891620)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // With a positive elapsedRealtime the first argument is 13.
                    // TextUtils.lastIndexOf on an empty string gives -1, so the third argument is
                    // char 0.
                    val roundClass = ReflectionCache.loadClass(
                        14 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 1501,
                        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, nameHolder)
                    method = roundClass.getMethod(
                        nameHolder[0] as String,
                        Int::class.java, Int::class.java, Int::class.java, Int::class.java
                    )
                    ReflectionCache.methodCache.put(-1727891620, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            
            // The first half is updated from the new second half, the reverse direction of the
            // step above.
            val mixed = tempChars[1]
            val previousFirst = tempChars[0]
            val d = (mixed.code + delta) xor ((mixed.code shl 4) + (keyCharD.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
            val e = mixed.code ushr 5
            tempChars[0] = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = keyCharA.code
                args[2] = e
                args[1] = d
                args[0] = previousFirst.code
                var method: Any? = ReflectionCache.methodCache.get(-1727891620)
                if (method == null) {
                    // For a key repeat delay below 65536 and a positive elapsedRealtimeNanos,
                    // these arguments equal those of the first lookup (13, 1501 plus the same
                    // shifted term, char 0). They must agree because both lookups share one cache
                    // key.
                    val delayOffset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 13
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val roundClass = ReflectionCache.loadClass(
                        delayOffset,
                        1502 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, nameHolder)
                    method = roundClass.getMethod(
                        nameHolder[0] as String,
                        Int::class.java, Int::class.java, Int::class.java, Int::class.java
                    )
                    ReflectionCache.methodCache.put(-1727891620, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            
            delta -= 40503
            
            seedStep++
            
            index = nextIndex.plus(67)
            callIndex = index % 128
            index % 2
            
        }
        
        // Writes the pair to positions position and position + 1, so the input is consumed two
        // chars at a time.
        decodedChars[iterator.position] = tempChars[0]
        decodedChars[iterator.position + 1] = tempChars[1]
        
        // Advances the cursor through a helper cached under 632818852, whose name is built by
        // decodeName with valueSeed 1.
        try {
            val args = arrayOf<Any?>(iterator, iterator)
            var method: Any? = ReflectionCache.methodCache.get(632818852)
            if (method == null) {
                val advanceClass = ReflectionCache.loadClass(
                    57 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    1542 - TextUtils.lastIndexOf("", '0', 0, 0),
                    Color.argb(0, 0, 0, 0).toChar()
                ) as Class<*>
                val nameHolder = arrayOfNulls<Any>(1)
                decodeName(0, 0, 1, nameHolder)
                method = advanceClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                ReflectionCache.methodCache.put(632818852, method)
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }
    
    // Keeps only the first length chars. The result goes out through resultWrapper[0] because the
    // function returns Unit.
    val decoded = String(decodedChars, 0, length)
    val index: Int = callIndex.plus(51)
    nextIndex = index % 128
    index % 2
    resultWrapper[0] = decoded
}


/**
 * Returns true only for a FormBody whose first field with a matching encoded name has a value
 * equal to ReaderModel.Phone.id, ignoring case. A non-form body or no matching field gives false.
 */
private fun Request.isTapOnPhoneRequestCheck(): Boolean {
    
    val index: Int = stepIndex.plus(11)
    phaseIndex = index % 128
    
    val body = body
    if (index % 2 == 0) {
        val isForm = body is FormBody
        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        val trap = 75 / 0
        if (!isForm) {
            return false
        }
    } else {
        if (body !is FormBody) {
            return false
        }
    }
    
    val form = body as FormBody
    val size = form.size
    // Returns at the first matching field, so later fields with the same name are never examined.
    for (i in 0 until size) {
        val step: Int = phaseIndex.plus(119)
        stepIndex = step % 128
        if (step % 2 != 0) {
            val name = form.encodedName(i)
            val nameHolder = arrayOfNulls<Any>(1)
            decodeString(77 % Color.blue(1), charArrayOf(), nameHolder)
            if (name != (nameHolder[0] as String).intern()) {
                continue
            }
        } else {
            val name = form.encodedName(i)
            val nameHolder = arrayOfNulls<Any>(1)
            decodeString(Color.blue(0) + 14, charArrayOf(), nameHolder)
            if (name != (nameHolder[0] as String).intern()) {
                continue
            }
        }
        // encodedValue is the form-encoded text, so it is compared as-is with the reader id,
        // ignoring case.
        val value = form.encodedValue(i)
        val id = ReaderModel.Phone.id
        return value.equals(id, ignoreCase = true)
    }
    return false
}


/**
 * Returns true as soon as the path contains a first decoded segment, whose length depends on the
 * branch. Otherwise the result depends on whether the path contains a second, 16-char segment.
 */
private fun Request.isAuthRequestCheck(): Boolean {
    
    var index: Int = phaseIndex.plus(5)
    stepIndex = index % 128
    var result = true
    val path: CharSequence
    
    if (index % 2 != 0) {
        path = url.encodedPath
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // With the default positive scroll friction, the shift is 1, so the length is 246.
        val length = 123 shl (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val pathHolder = arrayOfNulls<Any>(1)
        decodeString(length, charArrayOf(), pathHolder)
        if (path.contains((pathHolder[0] as String).intern(), false)) {
            index = phaseIndex.plus(91)
            stepIndex = index % 128
            return result
        }
    } else {
        path = url.encodedPath
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // With positive scroll friction this length is 1 + 22 = 23.
        val length = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 22
        val pathHolder = arrayOfNulls<Any>(1)
        decodeString(length, charArrayOf(), pathHolder)
        if (path.contains((pathHolder[0] as String).intern(), false)) {
            index = phaseIndex.plus(91)
            stepIndex = index % 128
            return result
        }
    }
    
    // Typical maximum drawing cache sizes are below 2^24, so the shift yields 0 and the length is
    // 16.
    val length = 16 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
    val pathHolder = arrayOfNulls<Any>(1)
    decodeString(length, charArrayOf(), pathHolder)
    // Case-sensitive containment. Without this second segment, a path matching neither segment
    // gives false.
    if (!path.contains((pathHolder[0] as String).intern(), false)) {
        result = false
    }
    index = phaseIndex.plus(91)
    stepIndex = index % 128
    return result
}


private fun Request.isMakePaymentCheck(): Boolean {
    
    val index: Int = phaseIndex.plus(65)
    stepIndex = index % 128
    val result: Boolean
    
    // The odd branch matches case-insensitively and the even branch case-sensitively.
    if (index % 2 != 0) {
        val path: CharSequence = url.encodedPath
        val length = 48 ushr (ViewConfiguration.getKeyRepeatDelay() shl 121)
        val pathHolder = arrayOfNulls<Any>(1)
        decodeString(length, charArrayOf(), pathHolder)
        result = path.contains((pathHolder[0] as String).intern(), true)
    } else {
        val path: CharSequence = url.encodedPath
        // A key repeat delay below 65536 shifts down to 0, giving a length of 25.
        val length = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 25
        val pathHolder = arrayOfNulls<Any>(1)
        decodeString(length, charArrayOf(), pathHolder)
        result = path.contains((pathHolder[0] as String).intern(), false)
    }
    
    return result
}


/**
 * Negates isAuthRequestCheck after updating stepIndex, so it also goes through that function's
 * counter updates.
 */
private fun Request.isNotAuthRequestCheck(): Boolean {
    
    val index: Int = phaseIndex.plus(115)
    stepIndex = index % 128
    index % 2
    
    return !isAuthRequestCheck()
}


/** Builds a reflective member name from [encodedBytes] as running differences. */
private fun decodeName(offsetSeed: Int, lengthSeed: Byte, valueSeed: Int, resultWrapper: Array<Any?>) {
    val source = encodedBytes
    // Starts from 111 - 4 * valueSeed. The output length is 1 - 4 * lengthSeed, so with lengthSeed
    // 0 a single byte is written and the loop returns before reading source.
    var value = 111 - valueSeed * 4
    val lengthStep = lengthSeed * 4
    var sourceIndex = offsetSeed * 2 + 4
    val decoded = ByteArray(1 - lengthStep)
    val lastIndex = 0 - lengthStep
    var position: Int
    
    @Suppress("SENSELESS_COMPARISON")
    if (source == null) {
        var nextSourceIndex = sourceIndex
        nextSourceIndex++
        position = 0
        value = -sourceIndex + lastIndex
        sourceIndex = nextSourceIndex
    } else {
        position = 0
    }
    
    while (true) {
        decoded[position] = value.toByte()
        if (position == lastIndex) {
            resultWrapper[0] = String(decoded, Charsets.ISO_8859_1)
            return
        }
        position++
        val next = source[sourceIndex]
        sourceIndex++
        value = -next + value
    }
}
