/*
 * Wraps a LocalSettingsRepository with a Cache so that AccountVisibility settings are served from
 * the cache when a valid entry exists. Otherwise they come from the wrapped repository. Reads and
 * writes share one CacheKey held by the nested Keys object. Keys builds that key's name once in
 * its initializer: decode transforms each char through reflectively loaded methods, then may
 * rotate and reverse the result. Each reflective Method is resolved once and kept in
 * DecodedClasses.methodCache under a fixed id. Writes go to the wrapped repository first, and a
 * callback handles the cache update.
 */
package com.ixvaza.repository.localsettings

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.core.RepositoryWithCacheTrait
import com.ixvaza.repository.core.cache.Cache
import com.ixvaza.repository.core.cache.CacheKey
import com.ixvaza.repository.core.cache.policy.PolicyEternal
import o.AccountVisibility
import support.DecodeState
import support.DecodedClasses
import java.lang.reflect.Method

/**
 * Holds the delegate that supplies and persists the settings and the cache that shortcuts reads;
 * both are fixed at construction.
 */
class LocalSettingsRepositoryCache(
    private val repository: LocalSettingsRepository,
    private val cache: Cache
) : RepositoryWithCacheTrait, LocalSettingsRepository {

    private companion object {
        /**
         * A Kotlin object initializes on first access, so the decode in init runs once, when
         * getSettings or saveSettings first reads LOCAL_SETTINGS_KEY.
         */
        object Keys {
            /**
             * Second argument to the per-char reflective transform; it is zero until initCharKey
             * runs, so init must call initCharKey before decode.
             */
            private var charKey = 0
            /**
             * Table that decodeName subtracts from its running value; it is non-null, so
             * decodeName takes its else branch.
             */
            private val nameBytes = byteArrayOf()
            private val nameSeed = 136
            private var decodeCount = 0
            /**
             * decodeRound is recomputed from decodeCount for every char, and the reversal stage
             * uses its parity to pick a start index.
             */
            private var decodeRound = 1
            private var accessCount = 0
            private var accessSeed = 1
            /**
             * Assigned exactly once in init from the decoded name; every read of
             * LOCAL_SETTINGS_KEY returns this same instance.
             */
            private val localSettingsKey: CacheKey<AccountVisibility>

            init {
                initCharKey()
                // Single-slot array through which decode hands back its String, since decode
                // returns Unit.
                val out = arrayOfNulls<Any>(1)
                // Arguments are length, per-char offset, reverse flag and rotation, each a
                // constant adjusted by a platform call.
                decode(
                    47 - (ViewConfiguration.getTouchSlop() shr 8),
                    239 - KeyEvent.getDeadChar(0, 0),
                    true,
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 35,
                    charArrayOf(),
                    out
                )
                // decode always fills out[0] when it returns normally; intern() makes equal key
                // names share one String instance.
                localSettingsKey = CacheKey<AccountVisibility>(AccountVisibility::class.java, (out[0] as String).intern())
                val next = accessSeed + 31
                accessCount = next % 128
            }

            val LOCAL_SETTINGS_KEY: CacheKey<AccountVisibility>
                get() {
                    // Each read advances accessCount modulo 128 before returning the key built in
                    // init.
                    val seed = accessSeed
                    accessCount = (seed + 113) % 128
                    val key = localSettingsKey
                    val next = seed + 5
                    accessCount = next % 128
                    if (next % 2 != 0) {
                        42 / 0
                    }
                    return key
                }

            private fun initCharKey() {
                charKey = 1640644163
            }

            // Rebuilds the key name from its encoded chars, optionally rotated and reversed.
            private fun decode(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray, out: Array<Any?>) {
                // Neither loop below increments state.index itself; progress depends on the
                // reflective step call that receives state.
                val state = DecodeState()
                var result = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    decodeRound = (decodeCount + 15) % 128
                    state.current = chars[state.index]
                    // Each char first becomes offset plus the input code, e.g. offset 10 and code
                    // 65 give code 75; the keyed transform then replaces it.
                    result[state.index] = (offset + state.current.code).toChar()
                    val position = state.index
                    val encoded = result[position]
                    val key = charKey
                    val decoded: Char
                    try {
                        val args = arrayOf<Any?>(encoded.code, key)
                        // The Method is resolved once and cached under this id, so later chars
                        // skip loadClass and getMethod.
                        var method = DecodedClasses.methodCache.get(-697320721)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = DecodedClasses.loadClass(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 4,
                                KeyEvent.getDeadChar(0, 0) + 303,
                                ExpandableListView.getPackedPositionType(0L).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            // All-zero arguments select the transform's method name; the step
                            // lookup below differs only by passing seed 1.
                            decodeName(zero, zero.toShort(), zero.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            DecodedClasses.methodCache.put(-697320721, method)
                        }
                        // Static invoke with the char code and charKey; the returned Char
                        // overwrites the same position in result.
                        decoded = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException; rethrowing its
                        // cause surfaces the invoked method's own exception.
                        throw e.cause ?: e
                    }
                    result[position] = decoded
                    try {
                        // The same DecodeState is passed as both Object arguments of the step
                        // method.
                        val args = arrayOf<Any?>(state, state)
                        var method = DecodedClasses.methodCache.get(-1901586004)
                        if (method == null) {
                            val type = DecodedClasses.loadClass(
                                View.combineMeasuredStates(0, 0) + 39,
                                (Process.myTid() shr 22) + 407,
                                View.resolveSizeAndState(0, 0, 0).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, one.toShort(), (one - 1).toByte().toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            DecodedClasses.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by rotation chars: with length 5 and rotation 2, abcde becomes
                // cdeab, as copy[2..5) lands at 0 and copy[0..2) at the end. Rotation must not
                // exceed length, and 0 or less leaves the order unchanged.
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                }
                // Reverses into a fresh array so result stays unchanged while being read:
                // reversed[i] = result[length-1-i], turning cdeab into baedc. The parity of
                // decodeRound + 103 sets the start index to 1 or 0.
                if (reverse) {
                    val round = decodeRound + 103
                    decodeCount = round % 128
                    val reversed: CharArray
                    if (round % 2 != 0) {
                        reversed = CharArray(length)
                        state.index = 1
                    } else {
                        reversed = CharArray(length)
                        state.index = 0
                    }
                    while (state.index < length) {
                        decodeCount = (decodeRound + 3) % 128
                        reversed[state.index] = result[length - state.index - 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            // Same cache id and step method as the first loop, so whichever loop
                            // resolves it first serves both.
                            var method = DecodedClasses.methodCache.get(-1901586004)
                            if (method == null) {
                                val type = DecodedClasses.loadClass(
                                    38 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 407,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero, one.toShort(), (one - 1).toByte().toInt(), name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                DecodedClasses.methodCache.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    result = reversed
                }
                // The string reflects every stage that ran: transform, then rotation, then
                // reversal.
                out[0] = String(result)
            }

            // Builds a reflective method name from the byte table.
            private fun decodeName(start: Byte, seed: Short, offset: Int, out: Array<Any?>) {
                // The output has 1 - 2*start bytes, and the loop stops when index reaches
                // -2*start. With start 0 that is a single byte of seed plus a constant, and the
                // table is never read.
                var position = offset * 2 + 4
                val doubled = start * 2
                var value = seed + 72
                val table: ByteArray? = nameBytes
                val bytes = ByteArray(1 - doubled)
                val last = 0 - doubled
                var index: Int
                // A null table would advance position and subtract its old value from value before
                // the loop.
                if (table == null) {
                    val previous = position
                    index = 0
                    position++
                    value += -previous
                } else {
                    index = 0
                }
                while (true) {
                    bytes[index] = value.toByte()
                    if (index == last) {
                        // each byte becomes one char with a zero high byte
                        out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                        return
                    }
                    // For longer outputs each further byte is the previous value minus the next
                    // table byte, starting at position offset*2+4.
                    val step = table!![position]
                    index++
                    position++
                    value += -step
                }
            }
        }
    }

    /**
     * Serves the entry under LOCAL_SETTINGS_KEY when it passes PolicyEternal. Otherwise it
     * forwards the caller's callback straight to the wrapped repository, so this method does not
     * cache a value fetched that way.
     */
    override fun getSettings(callback: DataCallback<AccountVisibility>) {
        retrieveFromCacheIfValid(
            cache = cache,
            key = Keys.LOCAL_SETTINGS_KEY,
            callback = callback,
            cachePolicy = PolicyEternal(),
            onInvalidItemCallback = { _ -> repository.getSettings(callback) }
        )
    }

    /**
     * Persists through the wrapped repository with a wrapped callback. That callback carries a
     * lambda storing the same settings under the key getSettings reads, so later reads can come
     * from the cache.
     */
    override fun saveSettings(settings: AccountVisibility, callback: EventCallback) {
        repository.saveSettings(
            settings,
            getAfterFallbackSuccessEventCallback(callback) { cache.put(Keys.LOCAL_SETTINGS_KEY, settings, PolicyEternal()) }
        )
    }
}
