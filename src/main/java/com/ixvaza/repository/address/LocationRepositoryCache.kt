/*
 * Serves country, province and city lists for a LocationRepository, fronting the fallback
 * repository with a Cache. Each lookup picks a CacheKey and hands it, with the callback and a
 * PolicyEternal, to retrieveFromCacheIfValid from RepositoryWithCacheTrait, plus a lambda that
 * asks the fallback with whatever callback that lambda is given. The country key is one fixed
 * value in Keys. Province and city keys are built once per Location, from text made by
 * decodeString around the location's id, and then reused from maps in Keys. The companion's
 * decoders build that text by calling helper methods reached through reflection and held in
 * ReflectionCache.methods.
 */
package com.ixvaza.repository.address

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryWithCacheTrait
import com.ixvaza.repository.core.cache.Cache
import com.ixvaza.repository.core.cache.CacheKey
import com.ixvaza.repository.core.cache.policy.PolicyEternal
import common.AddressData
import support.CharCipherState
import runtime.LongCipherState
import support.ReflectionCache
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Needs both collaborators at construction; the cache is shared by all three lookups, which tell
 * their entries apart only by key.
 */
internal class LocationRepositoryCache(
    private val fallback: LocationRepository,
    private val cache: Cache
) : LocationRepository, RepositoryWithCacheTrait {

    private companion object {
        /**
         * Source bytes for decodeMethodName; each produced byte beyond the first subtracts one
         * entry from here.
         */
        private val nameBytes = byteArrayOf()
        /**
         * These three constants are XORed with fixed masks inside decodeString to form part of the
         * per-char mask.
         */
        private val cipherLong = 4841598742484203367L
        private val cipherInt = -1171367551
        private val cipherChar = '\u5981'

        // Decodes an encoded string, running each cipher step through reflectively loaded helpers.
        private fun decodeString(seed: Char, key: CharArray, table: CharArray, offset: Int, data: CharArray): String {
            // Works on copies of key and table, so the caller's arrays are left as they were.
            // Indexing needs key to have at least four chars (state.index % 4) and table at least
            // three (tableChars[2]).
            val state = CharCipherState()
            val keyChars = key.copyOf()
            val tableChars = table.copyOf()
            // The seed is XORed only into the first key char and the offset is added only to the
            // third table char, so callers can vary output without new arrays.
            keyChars[0] = (keyChars[0].code xor seed.code).toChar()
            tableChars[2] = (tableChars[2].code + offset).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // Emits one output char per data char, driven by state.index. The loop increments that
            // index itself at the end of each pass.
            while (state.index < data.size) {
                try {
                    // Each helper is looked up by a fixed int id and, on a miss, loaded through
                    // ReflectionCache.loadClass and getMethod and stored under that id, so later
                    // chars and later calls skip the reflective lookup.
                    var firstStep = ReflectionCache.methods.get(1264827685)
                    if (firstStep == null) {
                        val owner = ReflectionCache.loadClass(
                            ImageFormat.getBitsPerPixel(0) + 15,
                            971 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            Color.green(0).toChar()
                        ) as Class<*>
                        firstStep = owner.getMethod(decodeMethodName(0, 0, 2), Any::class.java)
                        ReflectionCache.methods.put(1264827685, firstStep)
                    }
                    // The first two helpers both read the shared state and return indices:
                    // tableIndex selects a table char and keyIndex selects the key slot updated
                    // below.
                    val tableIndex = (firstStep as Method).invoke(null, state) as Int

                    var secondStep = ReflectionCache.methods.get(1116259111)
                    if (secondStep == null) {
                        val owner = ReflectionCache.loadClass(
                            View.combineMeasuredStates(0, 0) + 39,
                            524 - TextUtils.indexOf("", ""),
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        ) as Class<*>
                        secondStep = owner.getMethod(decodeMethodName(0, 0, 1), Any::class.java)
                        ReflectionCache.methods.put(1116259111, secondStep)
                    }
                    val keyIndex = (secondStep as Method).invoke(null, state) as Int

                    // Key char chosen by position modulo 4, scaled, is passed with the selected
                    // table char to the third helper together with state, whose later effect shows
                    // up in state.value.
                    val mixedKey = keyChars[state.index % 4].code * 32718
                    val tableChar = tableChars[tableIndex]
                    var thirdStep = ReflectionCache.methods.get(-1432081152)
                    if (thirdStep == null) {
                        val owner = ReflectionCache.loadClass(
                            (Process.myPid() shr 22) + 23,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 307,
                            (1 - java.lang.Long.signum(SystemClock.uptimeMillis())).toChar()
                        ) as Class<*>
                        thirdStep = owner.getMethod(
                            decodeMethodName(0, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1432081152, thirdStep)
                    }
                    (thirdStep as Method).invoke(null, state, mixedKey, tableChar.code)

                    // Unlike the earlier step, this key char comes from keyIndex, and the result
                    // of the fourth helper is the new table char.
                    val mixedIndexKey = keyChars[keyIndex].code * 32718
                    val nextTableChar = tableChars[tableIndex]
                    var fourthStep = ReflectionCache.methods.get(350408302)
                    if (fourthStep == null) {
                        fourthStep = (ReflectionCache.loadClass(
                            32 - KeyEvent.getModifierMetaStateMask().toByte(),
                            View.getDefaultSize(0, 0) + 131,
                            (KeyEvent.normalizeMetaState(0) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(350408302, fourthStep)
                    }
                    val decodedChar = (fourthStep as Method).invoke(null, mixedIndexKey, nextTableChar.code) as Char

                    // Writing both arrays at keyIndex makes later chars depend on earlier ones, so
                    // the chars must be produced in order from index 0.
                    tableChars[keyIndex] = decodedChar
                    keyChars[keyIndex] = state.value
                    val position = state.index
                    val dataChar = data[state.index]
                    // The output char is the updated key char XORed with the data char and three
                    // masks derived from the companion constants, then cut to 16 bits by
                    // toInt().toChar().
                    result[position] = (keyChars[keyIndex].code.toLong()
                        xor dataChar.code.toLong()
                        xor (cipherLong xor 0x71dff9d7ba2e5981L)
                        xor (cipherInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (cipherChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    state.index++
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception, and falls back to
                    // the caught one when there is no cause.
                    throw e.cause ?: e
                }
            }
            // Output length always equals data.size; empty data skips the loop.
            return String(result)
        }

        /**
         * Builds length * 4 + 1 bytes: the first is 116 - base * 3 and each later one is the
         * previous minus the next byte of nameBytes, read as ISO-8859-1.
         */
        private fun decodeMethodName(length: Short, offset: Byte, base: Int): String {
            var current = 116 - base * 3
            val source = nameBytes
            // Reading begins at offset * 4 + 4 in nameBytes; with length 0 the loop returns after
            // the first byte without reading nameBytes.
            var position = offset * 4 + 4
            val last = length * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = current.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = source[position]
                index++
                position++
                current = -next + current
            }
        }

        /**
         * Holds the cache keys so every instance of the repository shares them and so a country or
         * province gets the same key object each time.
         */
        object Keys {
            private val keyNameBytes = byteArrayOf()
            private val keyCipherLong = 4633795380481474466L

            /**
             * Built once when Keys is initialised; every getCountries call uses this same key.
             */
            private val countries: CacheKey<List<AddressData.Location>> = CacheKey(
                List::class.java as Type,
                decodeLongString((ViewConfiguration.getWindowTouchSlop() shr 8) + 55127, charArrayOf()).intern()
            )
            /**
             * Keyed by Location, so reuse depends on the equality of AddressData.Location; each
             * distinct location adds one entry that is never removed here.
             */
            private val provinces = mutableMapOf<AddressData.Location, CacheKey<List<AddressData.Location>>>()
            private val cities = mutableMapOf<AddressData.Location, CacheKey<List<AddressData.Location>>>()

            fun getCountries(): CacheKey<List<AddressData.Location>> {
                return countries
            }

            fun getProvinces(): MutableMap<AddressData.Location, CacheKey<List<AddressData.Location>>> {
                return provinces
            }

            fun getCities(): MutableMap<AddressData.Location, CacheKey<List<AddressData.Location>>> {
                return cities
            }

            // Decodes an encoded string, running each cipher step through reflectively loaded helpers.
            private fun decodeLongString(seed: Int, data: CharArray): String {
                // Two passes over data: the first turns each char into a long through the
                // transform helper, the second narrows those longs to chars.
                val state = LongCipherState()
                state.seed = seed
                val values = LongArray(data.size)
                state.index = 0
                // state.index is never incremented in this function; both loops advance only
                // because the advance helper is called each pass, which moves state.
                while (state.index < data.size) {
                    try {
                        val position = state.index
                        val dataChar = data[state.index]
                        var transform = ReflectionCache.methods.get(-524510709)
                        if (transform == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4,
                                (Process.myPid() shr 22) + 1439,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            ) as Class<*>
                            transform = owner.getMethod(
                                decodeKeyMethodName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-524510709, transform)
                        }
                        val value = (transform as Method).invoke(null, dataChar.code, state, state) as Long
                        // Each value is masked with keyCipherLong XORed with a fixed constant
                        // before it is stored.
                        values[position] = value xor (keyCipherLong xor 0x59298fe33e296edfL)

                        var advance = ReflectionCache.methods.get(-1484494165)
                        if (advance == null) {
                            val owner = ReflectionCache.loadClass(
                                4 - View.resolveSizeAndState(0, 0, 0),
                                1600 - KeyEvent.normalizeMetaState(0),
                                View.MeasureSpec.getMode(0).toChar()
                            ) as Class<*>
                            advance = owner.getMethod(decodeKeyMethodName(0, 0, 1), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1484494165, advance)
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The index is reset so the second pass walks the same positions from 0, taking
                // the low 16 bits of each stored long.
                val result = CharArray(data.size)
                state.index = 0
                while (state.index < data.size) {
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        // Same helper id as in the first pass, so this lookup normally hits the
                        // entry stored there.
                        var advance = ReflectionCache.methods.get(-1484494165)
                        if (advance == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
                                1601 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()),
                                Color.red(0).toChar()
                            ) as Class<*>
                            advance = owner.getMethod(decodeKeyMethodName(0, 0, 1), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1484494165, advance)
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }

            /**
             * Output has 1 - length * 2 bytes and ends at index -length * 2, so length 0 gives one
             * byte and a negative length gives more.
             */
            private fun decodeKeyMethodName(start: Short, length: Short, base: Byte): String {
                var position = 3 - start * 2
                val source = keyNameBytes
                val doubledLength = length * 2
                var current = base * 2 + 100
                val bytes = ByteArray(1 - doubledLength)
                val last = 0 - doubledLength
                var index = 0
                while (true) {
                    // position is incremented before the first read, so reading starts at 4 -
                    // start * 2 in keyNameBytes.
                    position++
                    bytes[index] = current.toByte()
                    if (index == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    index++
                    current = -source[position] + current
                }
            }
        }
    }

    /**
     * Country lists share one key and one eternal policy; the fallback is reached only through the
     * lambda.
     */
    override fun getCountries(callback: DataCallback<List<AddressData.Location>>) {
        retrieveFromCacheIfValid(cache, Keys.getCountries(), callback, PolicyEternal()) { cb ->
            fallback.getCountries(cb)
        }
    }

    override fun getProvinces(country: AddressData.Location, callback: DataCallback<List<AddressData.Location>>) {
        // getOrPut makes the key text, built as decoded prefix, then country.id, then decoded
        // suffix, only on the first request for a country, so the decoders run once per country.
        val key = Keys.getProvinces().getOrPut(country) {
            CacheKey(
                List::class.java as Type,
                decodeString(
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    ExpandableListView.getPackedPositionType(0L),
                    charArrayOf()
                ).intern() + country.id + decodeString(
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    Color.alpha(0),
                    charArrayOf()
                ).intern()
            )
        }
        // The lambda passes the callback it receives to the fallback along with the same country,
        // so the fallback answers to the callback chosen by retrieveFromCacheIfValid.
        retrieveFromCacheIfValid(cache, key, callback, PolicyEternal()) { cb ->
            fallback.getProvinces(country, cb)
        }
    }

    override fun getCities(province: AddressData.Location, callback: DataCallback<List<AddressData.Location>>) {
        // Same scheme as provinces, but with its own map and its own decoder arguments, so a city
        // key differs from a province key even when two ids match.
        val key = Keys.getCities().getOrPut(province) {
            CacheKey(
                List::class.java as Type,
                decodeString(
                    (Process.myPid() shr 22).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    AndroidCharacter.getMirror('0').code - 48,
                    charArrayOf()
                ).intern() + province.id + decodeString(
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    1969784201 - MotionEvent.axisFromString(""),
                    charArrayOf()
                ).intern()
            )
        }
        // The province handed to the fallback is the one used to build the key, which keeps cached
        // entries and fallback results for the same province together.
        retrieveFromCacheIfValid(cache, key, callback, PolicyEternal()) { cb ->
            fallback.getCities(province, cb)
        }
    }
}
