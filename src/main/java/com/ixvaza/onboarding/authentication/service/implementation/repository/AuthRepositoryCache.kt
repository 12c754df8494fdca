package com.ixvaza.onboarding.authentication.service.implementation.repository

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.onboarding.authentication.service.implementation.model.AuthData
import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokens
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.storage.Storage
import retrofit2.Response
import support.DecodeCursor
import support.LogoutResult
import support.ReflectionRegistry
import o.TextTriple
import java.io.IOException
import java.lang.reflect.Method

class AuthRepositoryCache(
    private val api: AuthRepositoryApi,
    private val storage: Storage
) : AuthRepository {
    override suspend fun getAuthToken(parameters: AuthData): RepositoryResponse<AuthenticationError, OAuthTokens> {
        // If a session is saved, skip the http request
        val previousAuthTokens = getSavedTokens()
        if (previousAuthTokens != null) {
            return RepositoryResponse.Success(previousAuthTokens)
        }

        // Make request
        val result = api.getAuthToken(parameters)

        // Save session
        if (result is RepositoryResponse.Success) saveTokens(result.data)

        return result
    }

    @Throws(IOException::class)
    override fun refreshAccessToken(parameters: AuthData): Response<OAuthTokens> {
        val result = api.refreshAccessToken(parameters)
        val authTokens = result.body()
        if (result.isSuccessful && authTokens != null) saveTokens(authTokens)
        return result
    }

    override suspend fun logout(parameters: AuthData): RepositoryResponse<TextTriple, LogoutResult> {
        clearStorage()
        return api.logout(parameters)
    }

    override fun expireToken() {
        clearStorage()
    }

    private fun getSavedTokens(): OAuthTokens? =
        storage.getObject(decodeKey(), OAuthTokens::class.java)

    private fun saveTokens(authTokens: OAuthTokens) {
        storage.saveObject(
            decodeString(127 - (ViewConfiguration.getKeyRepeatDelay() shr 16), byteArrayOf(), null, null).intern(),
            authTokens
        )
    }

    private fun clearStorage() {
        storage.removeObject(
            decodeString(126 - KeyEvent.getModifierMetaStateMask().toByte(), byteArrayOf(), null, null).intern()
        )
        storage.clear()
    }

    private fun decodeKey() = decodeString(126 - ImageFormat.getBitsPerPixel(0), byteArrayOf(), null, null).intern()

    private companion object {

        private val nameBytes: ByteArray = byteArrayOf()

        private val nameSeed: Int = 32

        private var decodeChars: CharArray? = charArrayOf()

        private var useCharTable: Boolean = true

        private var keyValue: Int = -5208628

        private var useByteTable: Boolean = true

        // Builds a method name from the running sums of nameBytes
        private fun decodeName(offsetSeed: Short, valueSeed: Short, lengthSeed: Byte, result: Array<Any?>) {
            var value = valueSeed * 2 + 99
            var index = offsetSeed * 3 + 4
            val bytes: ByteArray? = nameBytes
            val half = lengthSeed * 2
            val buffer = ByteArray(1 - half)
            val last = 0 - half
            var position: Int
            if (bytes == null) {
                position = 0
                var next = index
                next++
                value = index + value
                index = next
            } else {
                position = 0
            }
            while (true) {
                buffer[position] = value.toByte()
                if (position == last) {
                    result[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = bytes!![index]
                index++
                value += step
            }
        }

        // Rebuilds a string from reversed indices into the character table
        private fun decodeString(offset: Int, bytes: ByteArray, chars: CharArray?, ints: IntArray?): String {
            val cursor = DecodeCursor()
            var table = decodeChars
            if (table != null) {
                val length = table.size
                val converted = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    converted[index] = try {
                        var method = ReflectionRegistry.methodCache.get(398342046)
                        if (method == null) {
                            method = (ReflectionRegistry.loadClass(
                                10 - (ViewConfiguration.getTapTimeout() shr 16),
                                73 - MotionEvent.axisFromString(""),
                                (31282 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = converted
            }
            val key = keyValue
            val shift = try {
                var method = ReflectionRegistry.methodCache.get(-648424628)
                if (method == null) {
                    val group = ExpandableListView.getPackedPositionGroup(0L) + 4
                    val position = 1435 - (ViewConfiguration.getScrollBarSize() shr 8)
                    val minVolume = AudioTrack.getMinVolume()
                    val loaded = ReflectionRegistry.loadClass(
                        group,
                        position,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 1, 0, name)
                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionRegistry.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (!useByteTable) {
                if (useCharTable) {
                    cursor.length = chars!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] =
                            (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                        // the resolved helper moves the cursor on
                        try {
                            var method = ReflectionRegistry.methodCache.get(-1829869348)
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val loaded = ReflectionRegistry.loadClass(
                                    (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 3,
                                    TextUtils.indexOf("", '0', 0, 0) + 1490,
                                    View.resolveSizeAndState(0, 0, 0).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionRegistry.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(decoded)
                }
                cursor.length = ints!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                    cursor.index++
                }
                return String(decoded)
            }
            cursor.length = bytes.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                // the resolved helper moves the cursor on
                try {
                    var method = ReflectionRegistry.methodCache.get(-1829869348)
                    if (method == null) {
                        val loaded = ReflectionRegistry.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 4,
                            1489 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }
    }
}
