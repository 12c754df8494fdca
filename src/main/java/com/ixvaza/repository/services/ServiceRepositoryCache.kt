/*
 * Wraps a ServicesRepository with a read-through cache. Service lists and charge options go
 * through retrieveFromCacheIfValid with a one-hour PolicyDuration, and the fallback repository is
 * asked only from the load lambdas; payments always go straight to the fallback. Cache keys live
 * in a private companion: one fixed key for the service list, and one memoized CacheKey per
 * service/account pair whose name comes from ServiceIdAndAccount.toString. Key strings are built
 * by character-decoding routines. Each routine resolves its helper methods reflectively once,
 * stores them in ReflectionCache.methods under an integer id and reuses them on later passes.
 */
package com.ixvaza.repository.services

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryWithCacheTrait
import com.ixvaza.repository.core.cache.Cache
import com.ixvaza.repository.core.cache.CacheKey
import com.ixvaza.repository.core.cache.policy.PolicyDuration
import com.ixvaza.repository.utils.hours
import com.model.ixvaza.digitalWallet.servicesPay.AccountId
import com.model.ixvaza.digitalWallet.servicesPay.ServiceId
import com.model.ixvaza.digitalWallet.servicesPay.SuccessfulServiceOperationPayment
import support.CharDecodeState
import support.PairDecodeState
import support.ReflectionCache
import o.ServiceBinding
import o.Outcome.ChargeOption as PerfMetric
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Implements the same interface it wraps and keeps no data of its own: cache is the only store,
 * and fallback serves every load and every payment.
 */
class ServiceRepositoryCache(
        private val fallback: ServicesRepository,
        private val cache: Cache
) : RepositoryWithCacheTrait, ServicesRepository {

    /**
     * All callers share the single SERVICES key and so see one cached list. The lambda is the load
     * step handed to retrieveFromCacheIfValid; it forwards the callback it receives to
     * fallback.getServices.
     */
    override fun getServices(callback: DataCallback<List<ServiceBinding>>) {
        retrieveFromCacheIfValid(cache, Keys.SERVICES, callback, PolicyDuration(hours(1))) {
            fallback.getServices(it)
        }
    }

    override fun getChargeOptions(serviceId: ServiceId, accountId: AccountId,
                                  callback: DataCallback<List<PerfMetric>>) {
        // Because ServiceIdAndAccount is a data class, equal service and account ids find the same
        // map entry, so each pair's CacheKey is built once, stored in CHARGE_OPTIONS and reused.
        // Its name is the pair's toString, so two pairs share cached options only when those
        // strings match.
        val key = ServiceIdAndAccount(serviceId, accountId).let { account ->
            Keys.CHARGE_OPTIONS[account] ?: CacheKey<List<PerfMetric>>(
                    List::class.java as Type, account.toString())
                    .also { Keys.CHARGE_OPTIONS[account] = it }
        }

        // Uses the same one-hour policy as getServices. On load, the original serviceId and
        // accountId are passed to fallback together with the callback supplied to the lambda.
        retrieveFromCacheIfValid(cache, key, callback, PolicyDuration(hours(1))) {
            fallback.getChargeOptions(serviceId, accountId, it)
        }
    }

    /**
     * Nothing is read from or stored in the cache here, so every payment call reaches fallback
     * unchanged.
     */
    override fun payService(serviceId: ServiceId, accountId: AccountId, chargeOption: PerfMetric,
                            callback: DataCallback<SuccessfulServiceOperationPayment>) {
        fallback.payService(serviceId, accountId, chargeOption, callback)
    }

    private companion object {

        /**
         * Kotlin runs property initializers and init blocks in textual order. NAME_DATA and the
         * initCharKey call therefore complete before SERVICES is built; moving SERVICES above the
         * init block would make decodeKey run while charKey is still 0.
         */
        object Keys {
            private val NAME_DATA = byteArrayOf()
            /**
             * Passed as the second argument of the per-character helper in decodeKey; only
             * initCharKey assigns it.
             */
            private var charKey = 0

            init {
                initCharKey()
            }

            /**
             * Built once, when Keys is first accessed. intern() makes the decoded name a canonical
             * String instance.
             */
            val SERVICES: CacheKey<List<ServiceBinding>> =
                    CacheKey(List::class.java as Type, decodeKey(8 - View.resolveSize(0, 0),
                            SystemClock.elapsedRealtime().compareTo(0L) + 292, false,
                            TextUtils.indexOf("", "", 0, 0) + 8, charArrayOf()).intern())

            /**
             * Memo of charge-option keys per pair, filled lazily by getChargeOptions.
             */
            val CHARGE_OPTIONS: MutableMap<ServiceIdAndAccount, CacheKey<List<PerfMetric>>> =
                    mutableMapOf()

            private fun initCharKey() {
                charKey = 1640644205
            }

            // Decodes an obfuscated string: shifts each char, maps it through a reflectively
            // resolved helper, then optionally rotates and reverses the result.
            private fun decodeKey(length: Int, base: Int, reverse: Boolean, rotation: Int, data: CharArray): String {
                // Each pass adds base to data[index], then replaces that char with the Char
                // returned by a two-int helper called with its code and charKey. A second helper,
                // called with state twice, follows each char.
                val state = CharDecodeState()
                var chars = CharArray(length)
                state.index = 0
                // The loop body never increments state.index itself. The index moves only through
                // the second helper invoked with state, so termination depends on that call.
                while (state.index < length) {
                    state.current = data[state.index]
                    chars[state.index] = (base + state.current.code).toChar()
                    val position = state.index
                    val encoded = chars[position]
                    val decoded = try {
                        var method = ReflectionCache.methods.get(-697320721)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            // The owner class is loaded and the method found with getMethod only
                            // on a cache miss. The Method is then stored under its id, so later
                            // characters and later calls skip the lookup.
                            val owner = ReflectionCache.loadClass(5 - threadTime.compareTo(-1L),
                                    303 - KeyEvent.getDeadChar(0, 0),
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()) as Class<*>
                            method = owner.getMethod(decodeName(0, 1, 0),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-697320721, method)
                        }
                        (method as Method).invoke(null, encoded.code, charKey) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap failures in InvocationTargetException. Rethrowing
                        // the cause surfaces the helper's own exception, and the wrapper itself is
                        // rethrown when there is no cause.
                        throw e.cause ?: e
                    }
                    chars[position] = decoded
                    try {
                        var method = ReflectionCache.methods.get(-1901586004)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 40,
                                    407 - (Process.myPid() shr 22),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()) as Class<*>
                            // This helper takes two Object parameters and receives state for both.
                            method = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by rotation places through a copy: with length 5 and rotation 2,
                // "abcde" becomes "cdeab". rotation must not exceed length, or arraycopy throws.
                if (rotation > 0) {
                    state.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
                }
                // Reverses into a fresh array and then replaces chars. Here too, state.index
                // advances only through the reflective helper.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            var method = ReflectionCache.methods.get(-1901586004)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(39 - (ViewConfiguration.getTouchSlop() shr 8),
                                        TextUtils.lastIndexOf("", '0', 0) + 408,
                                        (Process.myPid() shr 22).toChar()) as Class<*>
                                method = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = reversed
                }
                return String(chars)
            }

            // Builds a reflective method name from NAME_DATA.
            private fun decodeName(seed: Int, offset: Byte, length: Short): String {
                // Writes length*3+1 bytes. The first is 73 - offset, and each later byte subtracts
                // the next NAME_DATA entry from the previous value, reading from index 3 - seed*3
                // + 1 onward. Every call here passes length 0, so it returns after the first byte
                // without reading the table.
                var index = 3 - seed * 3
                val data = NAME_DATA
                var value = 73 - offset
                val last = length * 3
                val bytes = ByteArray(last + 1)
                var position = -1
                while (true) {
                    position++
                    bytes[position] = value.toByte()
                    if (position == last) {
                        // Masking with 0xff maps negative bytes to chars 128 to 255 instead of to
                        // negative codes.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    index++
                    value = -data[index] + value
                }
            }
        }

        /**
         * Composite key for CHARGE_OPTIONS; the data-class equals and hashCode compare both ids.
         */
        data class ServiceIdAndAccount(val serviceId: ServiceId, val accountId: AccountId) {

            /**
             * Joins the service id, a decoded separator and the account number. The result names
             * the CacheKey, so distinct pairs that must cache separately need distinct strings.
             */
            override fun toString(): String =
                    "${serviceId.id}${decodePairs(49 - AndroidCharacter.getMirror('0').code,
                            charArrayOf('\u80c3', '\u9158')).intern()}${accountId.accountNumber}"

            private companion object {
                private val NAME_DATA = byteArrayOf()
                /**
                 * Round and mix keys for decodePairs. The round keys go straight to the helper,
                 * while the mix keys pass through an XOR and a toChar truncation first.
                 */
                private const val SECOND_ROUND_KEY = '\u8afa'
                private const val FIRST_MIX_KEY = '\u73ad'
                private const val FIRST_ROUND_KEY = '\ua68a'
                private const val SECOND_MIX_KEY = '\udf31'

                // Decodes an obfuscated string two chars at a time over 16 rounds,
                // each half mixed through a reflectively resolved helper.
                private fun decodePairs(length: Int, data: CharArray): String {
                    // Reads data two chars per block, so data.size must be even. Each block runs
                    // 16 rounds, and in each round both halves are replaced in turn by a four-int
                    // helper result built from the other half, a running sum and a round key. The
                    // output is cut to length, which must not exceed data.size.
                    val state = PairDecodeState()
                    val chars = CharArray(data.size)
                    state.index = 0
                    val pair = CharArray(2)
                    while (state.index < data.size) {
                        // sum restarts at 58224 for each block and drops by 40503 per round,
                        // reaching 58224 - 16*40503 = -589824 after the last round. It stays Int,
                        // so the mix values can go negative.
                        var sum = 58224
                        pair[0] = data[state.index]
                        pair[1] = data[state.index + 1]
                        var round = 0
                        while (round < 16) {
                            val right = pair[1]
                            val left = pair[0]
                            // The term added to the left-shifted code is a char taken from
                            // FIRST_MIX_KEY XORed with a 64-bit constant and truncated to 16 bits
                            // by toChar.
                            val leftMix = (left.code + sum) xor ((left.code shl 4) +
                                    (FIRST_MIX_KEY.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                            val leftShift = left.code ushr 5
                            val first = try {
                                var method = ReflectionCache.methods.get(-1727891620)
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(SystemClock.elapsedRealtime().compareTo(0L) + 12,
                                            1501 - ((Process.getThreadPriority(0) + 20) shr 6),
                                            (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar()) as Class<*>
                                    method = owner.getMethod(decodeName(0, -1, 0),
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-1727891620, method)
                                }
                                (method as Method).invoke(null, right.code, leftMix, leftShift,
                                        FIRST_ROUND_KEY.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The new right half is stored before the second half-round so that
                            // first feeds rightMix, while previousLeft still holds the old left
                            // half.
                            pair[1] = first
                            val previousLeft = pair[0]
                            val rightMix = (first.code + sum) xor ((first.code shl 4) +
                                    (SECOND_MIX_KEY.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                            val rightShift = first.code ushr 5
                            val second = try {
                                var method = ReflectionCache.methods.get(-1727891620)
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(13 - View.resolveSizeAndState(0, 0, 0),
                                            ExpandableListView.getPackedPositionChild(0L) + 1502,
                                            TextUtils.indexOf("", "", 0, 0).toChar()) as Class<*>
                                    method = owner.getMethod(decodeName(0, -1, 0),
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-1727891620, method)
                                }
                                (method as Method).invoke(null, previousLeft.code, rightMix, rightShift,
                                        SECOND_ROUND_KEY.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            pair[0] = second
                            sum -= 40503
                            round++
                        }
                        // The block is stored only after all 16 rounds. As in decodeKey,
                        // state.index advances only through the helper invoked with state.
                        chars[state.index] = pair[0]
                        chars[state.index + 1] = pair[1]
                        try {
                            var method = ReflectionCache.methods.get(632818852)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(57 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                        1543 - TextUtils.indexOf("", ""),
                                        KeyEvent.getDeadChar(0, 0).toChar()) as Class<*>
                                method = owner.getMethod(decodeName(1, -1, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(632818852, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(chars, 0, length)
                }

                // Builds a reflective method name from NAME_DATA.
                private fun decodeName(seed: Int, offset: Int, length: Byte): String {
                    // Mirrors the Keys version but adds bytes instead of subtracting them. index
                    // starts at offset + 4 and moves before each write, value starts at 111 -
                    // seed*4, and size is length*4+1. Every call here passes length 0, so it
                    // returns one character without reading NAME_DATA.
                    var index = offset + 4
                    val size = length * 4 + 1
                    var value = 111 - seed * 4
                    val data = NAME_DATA
                    val bytes = ByteArray(size)
                    var position = 0
                    while (true) {
                        index++
                        val next = position + 1
                        bytes[position] = value.toByte()
                        if (next == size) {
                            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                        }
                        value += data[index]
                        position = next
                    }
                }
            }
        }
    }

}
