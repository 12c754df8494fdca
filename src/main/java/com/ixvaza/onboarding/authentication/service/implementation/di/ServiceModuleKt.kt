/*
 * Registers the authentication layer's singletons in a Koin module and offers a helper that reads
 * stored OAuth tokens. The module is built when the file's top-level properties are initialized:
 * initKeys sets the shared decoding fields, then a declaration lambda registers each service on a
 * fresh Module. tryToObtainOAuthToken derives a storage key through decodeString and reads an
 * OAuthTokens object under that key. decodeString and unpackString depend on the fields that
 * initKeys sets and on lookups cached in ReflectionCache.
 */
package com.ixvaza.onboarding.authentication.service.implementation.di

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokens
import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokenHolder
import com.ixvaza.onboarding.authentication.service.implementation.repository.AuthRepository
import com.ixvaza.onboarding.authentication.service.implementation.repository.AuthRepositoryApi
import com.ixvaza.onboarding.authentication.service.implementation.service.AuthServiceImplementation
import com.ixvaza.onboarding.authentication.service.implementation.service.OAuthTokenAuthenticator
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.telvavel.ixvaza.core.HeaderInterceptor
import java.util.concurrent.locks.ReentrantLock
import okhttp3.Authenticator
import com.ixvaza.storage.Storage
import support.DecodeCursor
import support.ReflectionCache
import java.lang.reflect.Method
import java.lang.reflect.Type
import org.koin.core.module.Module
import org.koin.dsl.bind
import o.StorageHandle

/**
 * unpackString reads its byte deltas from this array, starting at index offset * 3 + 4.
 */
private val payloadBytes = byteArrayOf()

/**
 * Only the low two bits are used: 245 and 3 is 1, which becomes the base passed to unpackString.
 */
private const val payloadKey = 245
/**
 * These fields start with default values and are overwritten by initKeys.
 */
private var intKey = 0
private var charKey: CharArray? = null
private var useIndexArray: Boolean = false
private var reverseFirst: Boolean = false

/**
 * This must be declared after the fields above; otherwise their own initializers would run later
 * and overwrite the values set by initKeys.
 */
val serviceModule: Module = buildServiceModule()

private fun buildServiceModule(): Module {
    initKeys()
    // The get() calls inside each factory run only when that singleton is first created, so the
    // order of registration does not limit which dependencies resolve.
    val declaration: (Module) -> Unit = { module ->
        module.single<HeaderInterceptor> { HeaderInterceptorFactory.instance(this, it) }
        module.single<OAuthTokenHolder> { OAuthTokenHolderFactory(this, it) as OAuthTokenHolder } bind StorageHandle::class
        module.single<AuthRepositoryApi> { AuthRepositoryApiFactory(this, it) }
        module.single<AuthRepository> { AuthRepositoryFactory(this, it) }
        module.single<Authenticator> { OAuthTokenAuthenticator(get(), get(), get(), ReentrantLock()) }
        module.single<AuthService> {
            // Each of the seven get() calls resolves the type of the constructor parameter in that
            // position.
            AuthServiceImplementation(get(), get(), get(), get(), get(), get(), get())
        }
    }
    val module = Module(false)
    // Applying the lambda fills the module in place, and that module is then returned.
    declaration(module)
    return module
}

fun tryToObtainOAuthToken(storage: Storage): OAuthTokens? {
    return try {
        // The sign of the timeout selects the shift: a positive value gives 127, zero gives 128
        // and a negative value gives 129.
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val keyHolder = arrayOfNulls<Any?>(1)
        decodeString(128 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1), byteArrayOf(), null, null, keyHolder)
        // The key is read back from the holder and interned. A wrong stored type fails the cast
        // and is caught below.
        storage.getObject((keyHolder[0] as String).intern(), OAuthTokens::class.java as Type) as OAuthTokens?
    } catch (e: Exception) {
        // Any Exception, including a failure inside the decoding step, becomes null. An Error
        // still propagates.
        return null
    }
}

// Builds a string by picking characters of the key table in reverse index order,
// each lowered by an offset obtained through a reflectively resolved method.
private fun decodeString(shift: Int, bytes: ByteArray?, chars: CharArray?, indices: IntArray?, result: Array<Any?>) {
    // The cursor carries the loop position and length across the reflective calls below.
    val cursor = DecodeCursor()
    var keyChars = charKey
    // When charKey is null the remapping is skipped. Otherwise each character is replaced by the
    // result of a reflective method that takes its code.
    if (keyChars != null) {
        val length = keyChars.size
        val mapped = CharArray(length)
        for (index in 0 until length) {
            val mappedChar: Char
            try {
                // Resolved methods are cached under fixed keys, so each lookup runs at most once
                // while the cache keeps the entry.
                var method = ReflectionCache.methods[398342046]
                if (method == null) {
                    val elapsed = SystemClock.elapsedRealtimeNanos()
                    method = (ReflectionCache.loadClass(
                        TextUtils.lastIndexOf("", '0') + 11,
                        74 - (Process.myPid() shr 22),
                        ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 31281).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methods[398342046] = method
                }
                mappedChar = (method as Method).invoke(null, keyChars[index].code) as Char
            } catch (e: Throwable) {
                // This unwraps the exception thrown by the invoked method, so callers see the
                // underlying exception rather than the reflection wrapper.
                throw e.cause ?: e
            }
            mapped[index] = mappedChar
        }
        keyChars = mapped
    }

    val keyOffset: Int
    try {
        var method = ReflectionCache.methods[-648424628]
        if (method == null) {
            val ownerClass = ReflectionCache.loadClass(
                Color.red(0) + 4,
                ExpandableListView.getPackedPositionGroup(0L) + 1435,
                (TextUtils.lastIndexOf("", '0') + 1).toChar()
            ) as Class<*>
            // first is 1 and second is 0. With a count of 0, unpackString reads no payload bytes,
            // so the name depends on base alone.
            val first = (payloadKey and 3).toByte()
            val second = (first - 1).toByte()
            val nameHolder = arrayOfNulls<Any?>(1)
            unpackString(first.toShort(), second.toInt(), second.toInt(), nameHolder)
            method = ownerClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
            ReflectionCache.methods[-648424628] = method
        }
        // The offset comes from calling the resolved method with intKey, and it is subtracted from
        // every output character.
        keyOffset = (method as Method).invoke(null, intKey) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    // The flags are checked in order, so reverseFirst wins when both are set, as initKeys leaves
    // them.
    if (reverseFirst) {
        cursor.length = bytes!!.size
        val decoded = CharArray(cursor.length)
        cursor.position = 0
        while (cursor.position < cursor.length) {
            // The input is read back to front. For a length of 3, position 0 uses bytes[2] plus
            // shift as the index into keyChars.
            decoded[cursor.position] =
                (keyChars!![bytes[cursor.length - 1 - cursor.position] + shift].code - keyOffset).toChar()
            try {
                var method = ReflectionCache.methods[-1829869348]
                if (method == null) {
                    val ownerClass = ReflectionCache.loadClass(
                        4 - ExpandableListView.getPackedPositionType(0L),
                        TextUtils.lastIndexOf("", '0', 0) + 1490,
                        TextUtils.indexOf("", "", 0, 0).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = first
                    val nameHolder = arrayOfNulls<Any?>(1)
                    unpackString(first.toShort(), second.toInt(), second.toInt(), nameHolder)
                    method = ownerClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1829869348] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Returning here stops the later branches from overwriting the result.
        result[0] = String(decoded)
        return
    }

    if (useIndexArray) {
        cursor.length = chars!!.size
        val decoded = CharArray(cursor.length)
        cursor.position = 0
        while (cursor.position < cursor.length) {
            decoded[cursor.position] =
                (keyChars!![chars[cursor.length - 1 - cursor.position].code - shift].code - keyOffset).toChar()
            try {
                var method = ReflectionCache.methods[-1829869348]
                if (method == null) {
                    val ownerClass = ReflectionCache.loadClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                        View.getDefaultSize(0, 0) + 1489,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = first
                    val nameHolder = arrayOfNulls<Any?>(1)
                    unpackString(first.toShort(), second.toInt(), second.toInt(), nameHolder)
                    method = ownerClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1829869348] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        result[0] = String(decoded)
        return
    }

    // In this last branch the indices array is read in reverse and the cursor is advanced
    // directly.
    cursor.length = indices!!.size
    val decoded = CharArray(cursor.length)
    cursor.position = 0
    while (cursor.position < cursor.length) {
        decoded[cursor.position] =
            (keyChars!![indices[cursor.length - 1 - cursor.position] - shift].code - keyOffset).toChar()
        cursor.position++
    }
    result[0] = String(decoded)
}

private fun initKeys() {
    charKey = CharArray(0)
    useIndexArray = true
    intKey = -5208591
    reverseFirst = true
}

/**
 * Produces count * 2 + 1 bytes. The first byte is base * 2 + 99, and each later byte adds the next
 * payload value to a running sum that is truncated to a byte.
 */
private fun unpackString(base: Short, offset: Int, count: Int, out: Array<Any?>) {
    val bytes = payloadBytes
    val len = count * 2
    var pos = offset * 3 + 4
    var keyValue3 = base * 2 + 99

    val result = ByteArray(len + 1)

    var i = 0
    while (true) {
        result[i] = keyValue3.toByte()
        // The byte is written before the end check, so index len is filled and payload is read
        // exactly len times.
        if (i == len) {
            // ISO-8859-1 maps each byte to exactly one character.
            out[0] = result.toString(Charsets.ISO_8859_1)
            return
        }
        i += 1
        keyValue3 += bytes[pos]
        pos += 1
    }
}
