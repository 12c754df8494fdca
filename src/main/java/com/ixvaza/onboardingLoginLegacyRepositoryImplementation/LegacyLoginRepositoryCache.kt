/*
 * Wraps another LegacyLoginRepository with a sync cache and disk storage: login data is served
 * from syncCache under one key when the cache allows it, and otherwise fetched from the fallback
 * and written back. Logout clears both stores before delegating. The suspend path goes through
 * RepositoryWithSyncCacheTrait. The callback path reads the cache directly and wraps the caller's
 * callback in SyncCacheCallback, so the fallback's result is stored. The cache key and the disk
 * entry name are strings built at runtime by the companion's decode routines. Those routines run
 * per-character loops whose arithmetic steps are static methods looked up by reflection and kept
 * in ReflectionCache.methodCache by integer id.
 */
package com.ixvaza.onboardingLoginLegacyRepositoryImplementation

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.LegacyLoginRepository
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.RepositoryWithSyncCacheTrait
import com.ixvaza.repository.core.SyncCacheCallback
import com.ixvaza.repository.core.cache.CacheKey
import com.ixvaza.repository.core.cache.CachePolicyProvider
import com.ixvaza.repository.core.cache.CacheResponse
import com.ixvaza.repository.core.cache.SyncCache
import com.ixvaza.repository.core.cache.policy.CachePolicy
import com.ixvaza.repository.core.cache.policy.PolicyEternal
import com.ixvaza.repository.core.disk.DiskIO
import com.model.ixvaza.model.MaterialLoginData
import support.CharCipherState
import runtime.LongCipherState
import support.ReflectionCache
import o.TextTriple
import java.lang.reflect.Method

/**
 * Implements the same interface as fallback, so callers can use it in its place. syncCache holds
 * the login data, and diskIO holds a separate string saved after a successful suspend login.
 */
internal class LegacyLoginRepositoryCache(
    private val fallback: LegacyLoginRepository,
    private val syncCache: SyncCache,
    private val diskIO: DiskIO
) : LegacyLoginRepository {

    private companion object {
        /**
         * Byte table read by the companion-level methodName, starting at index 3 - offset * 3 and
         * moving forward one entry per output byte.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Source characters for the companion-level decode, read from encodedChars[offset] onward
         * for length characters.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged as the third argument of the second reflective step in decode, for
         * every character.
         */
        private val decodeKey = -3010435993403765257L

        /**
         * Holds the cache key plus its own decode and methodName helpers with separate key
         * constants. The object is initialised on first use, and that is when LOGIN_DATA's decode
         * runs.
         */
        object Keys {
            private val methodNameBytes = byteArrayOf()
            private val keyLong = 8205551751029217665L
            private val keyInt = 1310941219
            private val keyChar = '\u5981'

            /**
             * Single cache key shared by every read, write and invalidation in this class. Its
             * string is decoded once and interned, so equal strings elsewhere resolve to the same
             * instance.
             */
            val LOGIN_DATA: CacheKey<MaterialLoginData> = CacheKey(
                type = MaterialLoginData::class.java,
                key = decode(
                    View.MeasureSpec.getSize(0).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    ViewConfiguration.getScrollFriction()
                        .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 1,
                    charArrayOf()
                ).intern()
            )

            // Decodes an obfuscated string; the mixing steps are resolved reflectively and cached.
            private fun decode(seed: Char, keys: CharArray, table: CharArray, shift: Int, encoded: CharArray): String {
                // Works on copies of keys and table, so the caller's arrays stay unchanged while
                // the loop rewrites entries. The first key char is XORed with seed and the third
                // table char is raised by shift before any output is produced.
                val state = CharCipherState()
                val keyCopy = CharArray(keys.size)
                val tableCopy = CharArray(table.size)
                System.arraycopy(keys, 0, keyCopy, 0, keys.size)
                System.arraycopy(table, 0, tableCopy, 0, table.size)
                keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
                tableCopy[2] = (tableCopy[2].code + shift).toChar()
                val result = CharArray(encoded.size)
                state.index = 0
                // Each pass yields one output char. Two reflective calls on state pick the indices
                // first and second, and a third updates state from a key/table mix. A fourth
                // produces a char that replaces tableCopy[second], and keyCopy[second] then takes
                // state.currentKey before it is XORed with the input.
                while (state.index < encoded.size) {
                    val first: Int
                    val second: Int
                    try {
                        val args = arrayOf<Any?>(state)
                        // Lookup pattern used for every step: the Method is fetched from
                        // ReflectionCache.methodCache by a fixed integer id. Only on a miss is the
                        // class loaded from three runtime-computed arguments and the method
                        // resolved and stored, so later characters skip the lookup.
                        var method = ReflectionCache.methodCache.get(1264827685)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                14 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                TextUtils.getOffsetAfter("", 0) + 971,
                                Gravity.getAbsoluteGravity(0, 0).toChar()
                            ) as Class<*>
                            method = type.getMethod(methodName(0, 0, 0), Any::class.java)
                            ReflectionCache.methodCache.put(1264827685, method)
                        }
                        // Invoked with a null receiver, so the resolved method must be static. The
                        // Int it returns is used as an index into tableCopy.
                        first = (method as Method).invoke(null, *args) as Int
                        val secondArgs = arrayOf<Any?>(state)
                        var secondMethod = ReflectionCache.methodCache.get(1116259111)
                        if (secondMethod == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 39,
                                524 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            secondMethod = type.getMethod(methodName(0, 1, 0), Any::class.java)
                            ReflectionCache.methodCache.put(1116259111, secondMethod)
                        }
                        second = (secondMethod as Method).invoke(null, *secondArgs) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the target's
                        // own exception, falling back to the wrapper itself when there is no
                        // cause.
                        throw e.cause ?: e
                    }
                    // Key chars are taken cyclically over the first four entries (for example,
                    // index 5 uses keyCopy[1]) and then scaled by 32718.
                    val mixed = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[first]
                    try {
                        val args = arrayOf<Any?>(state, mixed, tableChar.code)
                        var method = ReflectionCache.methodCache.get(-1432081152)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val type = ReflectionCache.loadClass(
                                23 - (ViewConfiguration.getTapTimeout() shr 16),
                                307 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            method = type.getMethod(
                                methodName(0, 2, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1432081152, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Unlike mixed, this product indexes the key by second rather than by the
                    // current position.
                    val product = keyCopy[second].code * 32718
                    val tableValue = tableCopy[first]
                    val mixedChar: Char
                    try {
                        val args = arrayOf<Any?>(product, tableValue.code)
                        var method = ReflectionCache.methodCache.get(350408302)
                        if (method == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 33,
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 131,
                                (18514 - TextUtils.indexOf("", '0')).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(350408302, method)
                        }
                        // The returned char replaces tableCopy[second], so later characters see
                        // the table as updated here.
                        mixedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tableCopy[second] = mixedChar
                    // currentKey is whatever the third step left in state. Storing it means the
                    // next character that picks the same second index starts from the updated key.
                    keyCopy[second] = state.currentKey
                    val position = state.index
                    val encodedChar = encoded[state.index]
                    // The output char is the low 16 bits of keyCopy[second] XOR the input char XOR
                    // three fixed terms. Each term is formed by XORing keyLong, keyInt or keyChar
                    // with the same 64-bit constant and is truncated as written.
                    result[position] = (keyCopy[second].code.toLong()
                        xor encodedChar.code.toLong()
                        xor (keyLong xor 0x71dff9d7ba2e5981L)
                        xor (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    // In this routine the loop advances its own index, unlike the companion-level
                    // decode.
                    state.index++
                }
                return String(result)
            }

            // Builds a reflective method name from methodNameBytes.
            private fun methodName(count: Byte, start: Short, offset: Int): String {
                // With offset 0, size is 1, so the loop writes the first byte, derived from start,
                // and returns before reading methodNameBytes. Larger sizes add successive table
                // entries to value.
                val size = 1 - offset * 2
                val source = methodNameBytes
                var value = start * 3 + 110
                var index = 4 - count * 2
                val bytes = ByteArray(size)
                var position = 0
                while (true) {
                    val next = position + 1
                    bytes[position] = value.toByte()
                    if (next == size) {
                        // The hibyte-0 String constructor maps each byte to the char with the same
                        // unsigned value, so a byte 0xFF becomes U+00FF rather than a negative
                        // value.
                        return java.lang.String(bytes, 0).toString()
                    }
                    val step = source[index]
                    index++
                    position = next
                    value += step
                }
            }
        }

        // Decodes an obfuscated string from encodedChars; the steps are resolved reflectively and cached.
        private fun decode(offset: Int, length: Int, key: Char): String {
            // Makes two passes over state.index: the first turns each encoded char into a Long via
            // two reflective steps, and the second narrows each Long to a char.
            val state = LongCipherState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                val encoded = encodedChars[offset + state.index]
                val expanded: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = ReflectionCache.methodCache.get(-1345157123)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = ReflectionCache.loadClass(
                            54 - Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1047,
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        method = type.getMethod(methodName(0, 1, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1345157123, method)
                    }
                    // Expands the char code to a Long. The next step combines it with the
                    // position, decodeKey and the caller's key.
                    expanded = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = state.index.toLong()
                val decodedValue: Long
                try {
                    val args = arrayOf<Any?>(expanded, index, decodeKey, key.code)
                    var method = ReflectionCache.methodCache.get(755399885)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.loadClass(
                            View.combineMeasuredStates(0, 0) + 4,
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 1619,
                            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            methodName(0, 2, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(755399885, method)
                    }
                    decodedValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stored at position, which is captured before the advancing call below, so the
                // value lands at the index it was computed for.
                values[position] = decodedValue
                try {
                    // The loop body has no increment of its own. state.index moves only through
                    // this call, which receives the same state object as both arguments.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(-688781509)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val type = ReflectionCache.loadClass(
                            17 - View.getDefaultSize(0, 0),
                            934 - ImageFormat.getBitsPerPixel(0),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        method = type.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            state.index = 0
            // The second pass keeps only the low 16 bits of each Long via toInt().toChar().
            while (state.index < length) {
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Uses the same cache id as the first pass. When the entry is already present,
                    // this reuses that Method, and the differently computed loadClass arguments
                    // are never evaluated.
                    var method = ReflectionCache.methodCache.get(-688781509)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            17 - View.resolveSize(0, 0),
                            935 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        method = type.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds a reflective method name from methodNameBytes.
        private fun methodName(count: Byte, start: Int, offset: Short): String {
            val source = methodNameBytes
            // Reads forward from index 3 - offset * 3. With count 0, last is 0, so one byte
            // derived from start is written and returned without touching the table.
            var index = 3 - offset * 3
            val last = count * 2
            var value = start + 66
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                // Each later byte subtracts the next table entry from the previous value; for
                // example, value 10 and entry 3 give 7.
                value = -source[index] + value
            }
        }
    }

    /**
     * Supplies retrieveFromCacheIfValid, which carries out the suspend path's cache check and
     * fetch.
     */
    private val retrySync = RepositoryWithSyncCacheTrait()

    /**
     * Gives every stored item a PolicyEternal policy without looking at the data. Both read paths
     * and SyncCacheCallback use this provider.
     */
    private val cachePolicyProvider = object : CachePolicyProvider<MaterialLoginData> {
        override fun provideFor(data: MaterialLoginData): CachePolicy {
            return PolicyEternal()
        }
    }

    override suspend fun getLoginData(
        username: String,
        password: String,
        oAuthCompanyKey: String,
        oAuthCompanySecret: String,
        useLegacyOpenIdConfig: Boolean
    ): RepositoryResponse<AuthenticationError, MaterialLoginData> {
         // One entry under Keys.LOGIN_DATA serves all calls. The username, password and other
         // arguments reach only the fallback, inside the block handed to the trait together with
         // the cache, key and policy provider.
         return retrySync.retrieveFromCacheIfValid(
            cache = syncCache,
            key = Keys.LOGIN_DATA,
            cachePolicyProvider = cachePolicyProvider,
            block = {
                val loginData = fallback.getLoginData(
                    username,
                    password,
                    oAuthCompanyKey,
                    oAuthCompanySecret,
                    useLegacyOpenIdConfig
                )
                if (loginData is RepositoryResponse.Success) {
                    // Only a Success response writes to disk. The value saved is
                    // credentials.cacheHit converted with toString, under a name produced by the
                    // companion decode.
                    saveTokenToCache(loginData.data.credentials.cacheHit.toString())
                }
                return@retrieveFromCacheIfValid loginData
            }
        )
    }

    override fun getLoginData(
        useLegacyOpenIdConfig: Boolean,
        @Suppress("UNCHECKED_CAST")
        callback: DataCallback<MaterialLoginData>
    ) {
        // A Valid entry answers the callback straight from syncCache without calling the fallback.
        // Any other CacheResponse besides Expired and Invalid falls to the empty branch and leaves
        // the callback uncalled.
        when (val cacheResponse = syncCache.get(Keys.LOGIN_DATA)) {
            is CacheResponse.Valid -> {
                callback.onDataRetrieved(cacheResponse.item)
            }

            is CacheResponse.Expired, is CacheResponse.Invalid -> {
                // Expired and Invalid both fetch from the fallback through a SyncCacheCallback. It
                // is given the caller's callback, the cache, the same key and the policy provider,
                // so the fetched result is stored under that key.
                val syncCallback = SyncCacheCallback(
                    delegate = callback,
                    syncCache = syncCache,
                    key = Keys.LOGIN_DATA,
                    policyProvider = cachePolicyProvider
                )
                fallback.getLoginData(useLegacyOpenIdConfig, syncCallback)
            }
            else -> {}
        }
    }

    override suspend fun logout(): RepositoryResponse<TextTriple, Unit> {
        // Local data is cleared before the fallback runs, so it is already gone even if
        // fallback.logout returns an error or throws.
        clearCache()
        return fallback.logout()
    }

    private fun saveTokenToCache(token: String) {
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // The disk entry name comes from the companion decode, with arguments computed from
        // platform calls, and is interned before being used as the saveObject key.
        diskIO.saveObject(
            decode(
                1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                Color.green(0) + 27,
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            ).intern(),
            token
        )
    }

    private fun clearCache() {
        // Invalidates the sync-cache entry first, then removes the disk object whose name comes
        // from the same decode routine as in saveTokenToCache, though with differently computed
        // arguments.
        syncCache.invalidate(Keys.LOGIN_DATA)
        diskIO.removeObject(
            decode(
                Color.alpha(0),
                27 - View.resolveSize(0, 0),
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
            ).intern()
        )
    }
}
