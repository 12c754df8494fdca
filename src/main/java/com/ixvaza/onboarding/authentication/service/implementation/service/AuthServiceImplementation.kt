/*
 * Signs users in and out through OAuth tokens and publishes whether the app is authenticated as
 * LiveData. Password and refresh-token requests go through AuthRepository inside a ResultLiveData
 * on the shared scope. The results flow through LiveData transforms that store the tokens in
 * tokenHolder and post true or false to the authenticated event. Logout and expiry clear the disk
 * entry, the repository token, the holder and the cache, then hand over to SessionExpirer. The
 * companion builds the disk key at run time from character pairs, using helper methods looked up
 * by reflection and kept in ClassPool.methodCache.
 */
package com.ixvaza.onboarding.authentication.service.implementation.service

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import androidx.lifecycle.LiveData

import com.telvavel.ixvaza.core.AuthToken
import com.ixvaza.onboarding.authentication.service.implementation.model.AuthData
import com.ixvaza.onboarding.authentication.service.implementation.model.GrantType
import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokenHolder
import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokens
import com.ixvaza.onboarding.authentication.service.implementation.repository.AuthRepository
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingAuthenticationServicePublic.OAuthCredential
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError
import com.ixvaza.repository.core.disk.DiskIO
import com.services.geopagos.core.SessionExpirer

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import o.CacheUpdater
import support.CipherCursor
import common.ClassPool
import o.OperationResult2
import o.Resource
import common.SingleLiveEvent
import androidx.lifecycle.map
import com.ixvaza.repository.core.RepositoryResponse
import o.ResultLiveData

class AuthServiceImplementation(
    private val authRepository: AuthRepository,
    private val tokenHolder: OAuthTokenHolder,
    private val sessionExpirer: SessionExpirer,
    private val cacheUpdater: CacheUpdater,
    private val credentials: OAuthCredential,
    private val diskIO: DiskIO,
    private val scope: CoroutineScope
) : AuthService {
    /**
     * Starts as a success holding whether tokenHolder already had tokens at construction, so
     * observers get a value before any login. Later writes are loading or success(true/false),
     * never an error resource.
     */
    private val authenticated =
        SingleLiveEvent<Resource<Boolean>>().apply { setValue(Resource.success(tokenHolder.isSet())) }

    override fun getAuthenticated(): LiveData<Resource<Boolean>> {
        return authenticated
    }

    override fun login(
        username: String,
        password: String,
        versionCode: String?,
        versionName: String?
    ): LiveData<OperationResult2<AuthenticationError, Unit>> {
        // Loading is set directly and only when it differs from the current value, so observers
        // are not told twice. The outcome later arrives through postValue from the result
        // pipeline.
        val loading = Resource.loading<Boolean>()
        if (authenticated.value != loading) {
            authenticated.setValue(loading)
        }
        // The map-based steps run their side effects only while the returned LiveData has an
        // active observer. Callers must observe it, or the tokens are never stored. Tokens are
        // saved before true is posted, so an observer reacting to true finds them in tokenHolder.
        // flatMapSuccess then drops the tokens so callers only see Unit.
        return requestPasswordToken(username, password)
            .onSuccess { oAuthTokens ->
                tokenHolder.setOAuthTokens(oAuthTokens)
                authenticated.postValue(Resource.success(true))
            }
            .onFailure { authenticated.postValue(Resource.success(false)) }
            .flatMapSuccess { OperationResult2.Success(Unit) }
    }

    /**
     * Builds a password grant with refreshToken explicitly null. The repository call runs inside
     * the ResultLiveData block on scope, and its single answer is posted as the LiveData value.
     */
    private fun requestPasswordToken(username: String, password: String) =
        ResultLiveData.of<OperationResult2<AuthenticationError, OAuthTokens>>(scope) {
            val oAthToken =
                authRepository.getAuthToken(
                    AuthData(
                        grantType = GrantType.PASSWORD.toString(),
                        clientId = credentials.clientId,
                        username = username,
                        password = password,
                        refreshToken = null,
                    )
                )
            postValue(oAthToken.toOperationResult(AuthServiceImplementationErrorMapper2))
        }

    /**
     * Follows the same pipeline as the password login but with the refresh grant.
     * tokenHolder.refreshToken is read inside the block, so the token current when the request
     * runs is used, not the one present at call time.
     */
    override fun refreshToken(): LiveData<OperationResult2<AuthenticationError, Unit>> {
        val loading = Resource.loading<Boolean>()
        if (authenticated.value != loading) {
            authenticated.setValue(loading)
        }
        return ResultLiveData.of<OperationResult2<AuthenticationError, OAuthTokens>>(scope) {
            val oAthToken = authRepository.getAuthToken(
                AuthData(
                    grantType = GrantType.REFRESH_TOKEN.toString(),
                    clientId = credentials.clientId,
                    refreshToken = tokenHolder.refreshToken
                )
            )
            postValue(oAthToken.toOperationResult(AuthServiceImplementationErrorMapper4))
        }
            .onSuccess { oAuthTokens ->
                tokenHolder.setOAuthTokens(oAuthTokens)
                authenticated.postValue(Resource.success(true))
            }
            .onFailure { authenticated.postValue(Resource.success(false)) }
            .flatMapSuccess { OperationResult2.Success(Unit) }
    }

    /**
     * Takes tokens that were obtained elsewhere. It stores them without any network call and posts
     * true, leaving loading untouched.
     */
    override fun login(
        accessToken: AuthToken,
        refreshToken: String,
    ) {
        tokenHolder.setOAuthTokens(
            OAuthTokens(
                accessToken = accessToken,
                refreshToken = refreshToken
            )
        )
        authenticated.postValue(Resource.success(true))
    }

    override fun logout() {
        // The token is captured first because expireSessionAndGoToLogin below removes it from
        // tokenHolder. The launched request still sends the old token even though the holder is
        // cleared straight away.
        val token = tokenHolder.getToken()
        scope.launch {
            authRepository.logout(
                AuthData(
                    clientId = credentials.clientId,
                    token = token
                )
            )
        }
        expireSessionAndGoToLogin(false)
    }

    /**
     * Stored data is wiped before authenticated becomes false. SessionExpirer runs last, so the
     * login flow it starts sees no token. Logout passes false and expireSession passes true for
     * showSessionExpired.
     */
    override fun expireSessionAndGoToLogin(showSessionExpired: Boolean) {
        clearStoredToken()
        authRepository.expireToken()
        tokenHolder.removeToken()
        cacheUpdater.clear()
        authenticated.postValue(Resource.success(false))
        sessionExpirer.expireSession(showSessionExpired)
    }

    private fun clearStoredToken() {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The key length depends on the sign of the platform scroll friction: positive gives 25,
        // zero gives 26, negative gives 27.
        val keyLength = 26 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)
        val result = arrayOfNulls<Any>(1)
        decodeString(keyLength, charArrayOf(), result)
        // The decoded key is interned before removal, and whatever object DiskIO holds under it is
        // deleted.
        diskIO.removeObject((result[0] as String).intern())
    }

    override fun expireSession() {
        expireSessionAndGoToLogin(true)
    }

    override fun refreshLogin() {
        // Intentionally does nothing.
    }

    companion object {
        private val NAME_DATA = byteArrayOf()
        private const val NAME_KEY = 19
        private const val KEY_0 = '\u0307'
        private const val KEY_1 = '\u9f1b'
        private const val KEY_2 = '\u94b9'
        private const val KEY_3 = '\ua8e6'

        // Two's complement of 0x82521d3608fd4743.
        private const val KEY_MASK = -0x7dade2c9f702b8bdL

        // Block-decodes the given characters in 16 rounds; the round helpers are resolved reflectively and cached.
        private fun decodeString(length: Int, data: CharArray, result: Array<Any?>) {
            // The loop never moves cursor.position itself. The reflective helper called after each
            // pair receives the cursor and must advance it, or the loop does not end. Data is read
            // two characters at a time, so its size must be even.
            val cursor = CipherCursor()
            val decoded = CharArray(data.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < data.size) {
                block[0] = data[cursor.position]
                block[1] = data[cursor.position + 1]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half is mixed with the round's sum and with a 16-bit key formed by
                    // xoring KEY_0 with KEY_MASK and narrowing the result to a Char.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (KEY_0.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight: Char
                    try {
                        // The helper is cached under a fixed id. On a miss, the class is loaded
                        // and the method name decoded, and the Method is stored so later rounds
                        // skip reflection. The helper is static, takes four ints and returns a
                        // Char.
                        var method = ClassPool.methodCache.get(-1727891620)
                        if (method == null) {
                            val type = ClassPool.loadClass(
                                TextUtils.getTrimmedLength("") + 13,
                                Color.rgb(0, 0, 0) + 16778717,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val nameKey = (NAME_KEY and 5).toByte()
                            val nameStart = (nameKey - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameKey, nameStart.toShort(), nameStart, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassPool.methodCache.put(-1727891620, method)
                        }
                        newRight = (method as Method).invoke(null, right.code, mixed, shifted, KEY_1.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's own exception in InvocationTargetException.
                        // Rethrowing the cause lets the original error propagate.
                        throw e.cause ?: e
                    }
                    // Each round runs like a Feistel step: the right half is replaced using the
                    // left, then the left is replaced using the new right half.
                    block[1] = newRight
                    val leftAgain = block[0]
                    val mixedAgain = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (KEY_2.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedAgain = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        // Uses the same cache id as the first half, so once the first half has
                        // stored the Method this lookup is a hit.
                        var method = ClassPool.methodCache.get(-1727891620)
                        if (method == null) {
                            val type = ClassPool.loadClass(
                                13 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                TextUtils.indexOf("", '0', 0) + 1502,
                                TextUtils.indexOf("", "").toChar()
                            ) as Class<*>
                            val nameKey = (NAME_KEY and 5).toByte()
                            val nameStart = (nameKey - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameKey, nameStart.toShort(), nameStart, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassPool.methodCache.put(-1727891620, method)
                        }
                        newLeft = (method as Method).invoke(null, leftAgain.code, mixedAgain, shiftedAgain, KEY_3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // The sum moves by a fixed step each round, so every one of the 16 rounds
                    // mixes in a different value.
                    sum -= 40503
                    round++
                }
                // The finished pair is written at the cursor's current position before the helper
                // below moves the cursor on.
                decoded[cursor.position] = block[0]
                decoded[cursor.position + 1] = block[1]
                try {
                    // A separate helper is cached under its own id and takes two Object arguments.
                    // It receives the cursor as both.
                    var method = ClassPool.methodCache.get(632818852)
                    if (method == null) {
                        val type = ClassPool.loadClass(
                            105 - AndroidCharacter.getMirror('0').code,
                            View.MeasureSpec.getSize(0) + 1543,
                            Color.argb(0, 0, 0, 0).toChar()
                        ) as Class<*>
                        val nameKey: Byte = 0
                        val nameStart = nameKey
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameKey, nameStart.toShort(), nameStart, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassPool.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters become the result, so length must not exceed
            // data.size.
            result[0] = String(decoded, 0, length)
        }

        /**
         * Builds a name from NAME_DATA as a running sum. It starts from seed * 4 + 107 and adds
         * the byte at index for each further character. Both callers pass count 0, so span and
         * last are 0: one byte is written and the method returns before NAME_DATA is read.
         */
        private fun decodeName(seed: Byte, count: Short, start: Byte, result: Array<Any?>) {
            var value = seed * 4 + 107
            val data = NAME_DATA
            val span = count * 3
            var index = 3 - start * 2
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var position: Int
            if (data == null) {
                value = last + index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // The two-argument java.lang.String constructor uses each byte as the low half
                    // of a char, with 0 as the high half.
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                value += data[index]
            }
        }
    }
}

/** The token answer as an OperationResult2: each failure becomes what [mapError] makes of it. */
private fun <T> RepositoryResponse<AuthenticationError, T>.toOperationResult(
    mapError: (RepositoryResponse.Error<AuthenticationError, T>) -> AuthenticationError
): OperationResult2<AuthenticationError, T> = when (this) {
    is RepositoryResponse.Success -> OperationResult2.Success(data)
    is RepositoryResponse.Error -> OperationResult2.Error(mapError(this))
}

/** Runs [block] with the value of each success, passing every result on. */
private fun <E, T> LiveData<OperationResult2<E, T>>.onSuccess(block: (T) -> Unit) =
    map { result -> if (result is OperationResult2.Success) block(result.value); result }

/** Runs [block] with the error of each failure, passing every result on. */
private fun <E, T> LiveData<OperationResult2<E, T>>.onFailure(block: (E) -> Unit) =
    map { result -> if (result is OperationResult2.Error) block(result.error); result }

/** Replaces each success with what [block] makes of its value; errors and loading keep their state. */
private fun <E, T, R> LiveData<OperationResult2<E, T>>.flatMapSuccess(
    block: (T) -> OperationResult2<E, R>
): LiveData<OperationResult2<E, R>> = map { result ->
    when (result) {
        is OperationResult2.Success -> block(result.value)
        is OperationResult2.Error -> OperationResult2.Error(result.error)
        else -> OperationResult2.Loading()
    }
}
