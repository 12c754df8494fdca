/*
 * Serves inventory reads (products with taxes, categories, discounts) through a Cache in front of
 * a wrapped InventoryRepository, handing each request to retrieveFromCacheIfValid with a CacheKey,
 * a PolicyEternal policy and a lambda that forwards to the wrapped repository. Products-with-taxes
 * keys are kept per user and subsidiary pair in a shared map, while category and discount keys
 * join a prefix with the subsidiary id. Key prefixes and the pair separator are rebuilt at runtime
 * by decode helpers that transform character arrays, partly by calling static methods that
 * invokeCached resolves reflectively and stores in ReflectionCache under a numeric id.
 */
package com.ixvaza.repository.inventory

import com.ixvaza.repository.core.CacheCallback
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.core.RepositoryWithCacheTrait
import com.ixvaza.repository.core.cache.Cache
import com.ixvaza.repository.core.cache.CacheKey
import com.ixvaza.repository.core.cache.CachePolicyProvider
import com.ixvaza.repository.core.cache.policy.CachePolicy
import com.ixvaza.repository.core.cache.policy.PolicyEternal
import support.DecodeCursor
import o.Discount as FlowableRepeatRepeatSubscriber
import o.IndexedMappings
import o.KeyedEntry
import support.ReflectionCache
import decoding.ShiftCursor
import java.lang.reflect.Method
import java.util.HashMap

/**
 * The primitive int class, not Integer, so getMethod matches static methods declared with int
 * parameters.
 */
private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!
/**
 * Used as the parameter type for the reflective methods that take the cursor object twice.
 */
private val OBJECT_TYPE: Class<*> = Any::class.java

/**
 * Resolves a static method through the shared reflection cache (loading its owner class on first use)
 * and invokes it, rethrowing the underlying cause of any failure.
 */
private fun invokeCached(id: Int, classIndex: Int, classOffset: Int, classTag: Char, name: () -> String, parameterTypes: Array<Class<*>>, vararg args: Any?): Any? =
    try {
        // The name lambda and class resolution run only on the first call for an id; later calls
        // reuse the stored Method.
        var method = ReflectionCache.methods[id]
        if (method == null) {
            val owner = ReflectionCache.resolveClass(classIndex, classOffset, classTag) as Class<*>
            method = owner.getMethod(name(), *parameterTypes)
            ReflectionCache.methods[id] = method
        }
        (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Method.invoke wraps an exception thrown by the target, so the cause is rethrown; a
        // failure with no cause, such as a lookup error, is rethrown as it is.
        throw e.cause ?: e
    }

/**
 * Takes the same InventoryRepository interface it implements, so it can stand in for the wrapped
 * repository.
 */
class InventoryRepositoryCache(private val repository: InventoryRepository, private val cache: Cache) : InventoryRepository, RepositoryWithCacheTrait {
    private object Keys {
        private const val NAME_SEED = 101
        private val nameData = byteArrayOf()
        private var encodedTable: CharArray? = charArrayOf()

        /**
         * Gives the same CacheKey instance back for equal user and subsidiary pairs, so the key
         * name is built once per pair.
         */
        val PRODUCTS_WITH_TAXES: MutableMap<UserIdAndSubsidiaryId, CacheKey<IndexedMappings>> = mutableMapOf()

        /**
         * Both prefixes are built once, when Keys is first used, and interned.
         */
        private val CATEGORIES = decode(intArrayOf(), true, byteArrayOf()).intern()
        private val DISCOUNTS = decode(intArrayOf(), false, byteArrayOf()).intern()

        /**
         * The key name is the prefix followed by the decimal subsidiary id, so subsidiary 7 gives
         * the prefix with "7" appended.
         */
        fun categories(subsidiaryId: Int): CacheKey<HashMap<String, KeyedEntry>> = CacheKey(HashMap::class.java, CATEGORIES + subsidiaryId)
        fun discounts(subsidiaryId: Int): CacheKey<HashMap<String, FlowableRepeatRepeatSubscriber>> = CacheKey(HashMap::class.java, DISCOUNTS + subsidiaryId)

        /** Rebuilds an encoded key name from the shared character table. */
        private fun decode(spec: IntArray, reverse: Boolean, flags: ByteArray?): String {
            val cursor = DecodeCursor()
            // Spec layout: window offset, window length, subtracted shift, left-rotation count.
            val offset = spec[0]
            val length = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            // Each table character goes through a one-int static method into a local copy;
            // encodedTable itself is not changed.
            var source = encodedTable
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    // 101 and 3 is 1, so each lookup uses methodName(1, 0, 0).
                    val nameSeed = NAME_SEED and 3
                    mapped[i] = invokeCached(-647888390, 4, 1435, '\u0000', { methodName(nameSeed, (nameSeed - 1).toByte(), (nameSeed - 1).toByte()) }, arrayOf(INT_TYPE), source[i].code) as Char
                }
                source = mapped
            }
            var chars = CharArray(length)
            // offset plus length must lie within the mapped table, or arraycopy throws.
            System.arraycopy(source, offset, chars, 0, length)
            if (flags != null) {
                val out = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    // A flag byte of 1 picks one two-int method and any other value picks the
                    // other; both get the current character and the previous output.
                    out[position] = if (flags[position] == 1.toByte()) {
                        invokeCached(-2099486902, 24, 1335, '\u0000', { methodName(0, 0, 0) }, arrayOf(INT_TYPE, INT_TYPE), chars[position].code, previous.code) as Char
                    } else {
                        invokeCached(-195520454, 4, 1473, '\u0000', { methodName(3, 0, 0) }, arrayOf(INT_TYPE, INT_TYPE), chars[position].code, previous.code) as Char
                    }
                    previous = out[cursor.index]
                    // The cached method advances the cursor.
                    invokeCached(470937585, 4, 1489, '\u0000', { methodName(2, 0, 0) }, arrayOf(OBJECT_TYPE, OBJECT_TYPE), cursor, cursor)
                }
                chars = out
            }
            // Rotates left: with length 5 and rotation 2, "abcde" becomes "cdeab"; rotation must
            // not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index = cursor.index + 1
                }
                chars = reversed
            }
            // Subtracts shift from each code, so 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - shift
                    cursor.index++
                }
            }
            return String(chars)
        }

        /** Rebuilds the name of a reflectively invoked method. */
        private fun methodName(seed: Int, start: Byte, lengthHalf: Byte): String {
            val data = nameData
            // Reading starts four bytes in, at start * 4 + 4.
            var position = start * 4 + 4
            var value = seed + 118
            // The result has lengthHalf * 2 + 1 bytes; with lengthHalf 0 the loop returns after
            // the first byte and reads no nameData.
            val last = lengthHalf * 2
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next data byte.
                value -= data[position]
                position++
                index++
            }
        }
    }

    private data class UserIdAndSubsidiaryId(val userId: Int, val currentSubsidiaryId: Int) {
        /**
         * Consistent with equals on the two fields: (2, 5) hashes to 2 * 31 + 5 = 67.
         */
        override fun hashCode(): Int = userId * 31 + currentSubsidiaryId
        override fun equals(other: Any?) = (this === other) || (other is UserIdAndSubsidiaryId && userId == other.userId && currentSubsidiaryId == other.currentSubsidiaryId)
        /**
         * The text is the cache key name: userId, a decoded one-character separator, then the
         * subsidiary id; it is built only when getOrPut creates a new key.
         */
        override fun toString(): String = "$userId${decode(1, 180, false, 1, charArrayOf('\u0000')).intern()}$currentSubsidiaryId"

        companion object {
            private const val CHAR_KEY = 1640644180
            private val nameData = byteArrayOf()

            /** Rebuilds the encoded separator used in the key name. */
            private fun decode(length: Int, base: Int, reverse: Boolean, rotation: Int, source: CharArray): String {
                val cursor = ShiftCursor()
                var chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    cursor.current = source[cursor.index]
                    chars[cursor.index] = (base + cursor.current.code).toChar()
                    val position = cursor.index
                    chars[position] = invokeCached(-697320721, 4, 303, '\u0000', { methodName(0, 0, 1) }, arrayOf(INT_TYPE, INT_TYPE), chars[position].code, CHAR_KEY) as Char
                    // The cached method advances the cursor.
                    invokeCached(-1901586004, 39, 407, '\u0000', { methodName(0, 0, 0) }, arrayOf(OBJECT_TYPE, OBJECT_TYPE), cursor, cursor)
                }
                // toString passes length 1 and rotation 1, which copies the single character back
                // onto itself.
                if (rotation > 0) {
                    cursor.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
                    System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
                }
                // The reverse loop also depends on the reflective call to advance the cursor;
                // toString passes false, so it is skipped.
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1]
                        invokeCached(-1901586004, 39, 407, '\u0000', { methodName(0, 0, 0) }, arrayOf(OBJECT_TYPE, OBJECT_TYPE), cursor, cursor)
                    }
                    chars = reversed
                }
                return String(chars)
            }

            /** Rebuilds the name of a reflectively invoked method. */
            private fun methodName(lengthHalf: Short, start: Byte, seed: Int): String {
                val data = nameData
                var value = 73 - seed
                // bytes has 1 - 2 * lengthHalf entries and the loop stops at index -2 *
                // lengthHalf; both callers pass 0, giving one byte of 73 - seed.
                val doubled = lengthHalf * 2
                var position = start * 2 + 4
                val bytes = ByteArray(1 - doubled)
                val last = 0 - doubled
                var index = -1
                while (true) {
                    index++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value -= data[position]
                    position++
                }
            }
        }
    }

    override fun getProductsWithTaxes(userId: Int, justInsertedOnSubsidiaryId: Int, callback: DataCallback<IndexedMappings>) {
        // The subsidiary argument becomes currentSubsidiaryId, so each user and subsidiary pair
        // gets its own cache entry.
        val userIdAndSubsidiaryId = UserIdAndSubsidiaryId(userId, justInsertedOnSubsidiaryId)
        val typelessKey = Keys.PRODUCTS_WITH_TAXES.getOrPut(userIdAndSubsidiaryId) { CacheKey(
            IndexedMappings::class.java, userIdAndSubsidiaryId.toString()
        ) }

        retrieveFromCacheIfValid(cache, typelessKey, callback, PolicyEternal()) {
            // The wrapped repository is called with the callback supplied by
            // retrieveFromCacheIfValid, not the caller's callback.
            cacheCallback -> repository.getProductsWithTaxes(userId, justInsertedOnSubsidiaryId, cacheCallback)
        }
    }

    override fun getCategories(subsidiaryId: Int, callback: DataCallback<HashMap<String, KeyedEntry>>) {
        // Categories are keyed by subsidiary only, so every user of a subsidiary shares one entry.
        retrieveFromCacheIfValid(cache, Keys.categories(subsidiaryId), callback, PolicyEternal()) {
            cacheCallback -> repository.getCategories(subsidiaryId, cacheCallback)
        }
    }

    override fun getDiscounts(subsidiaryId: Int, callback: DataCallback<HashMap<String, FlowableRepeatRepeatSubscriber>>) {
        // Discounts follow the same per-subsidiary keying and policy as categories, under a
        // different prefix.
        retrieveFromCacheIfValid(cache, Keys.discounts(subsidiaryId), callback, PolicyEternal()) {
            cacheCallback -> repository.getDiscounts(subsidiaryId, cacheCallback)
        }
    }
}
