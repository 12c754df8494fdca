/*
 * Expires once the provider's current time passes a fixed absolute timestamp.
 */
package com.ixvaza.cps.repository.core.cache.policy

import com.ixvaza.cps.utils.time.SystemTimeProvider
import com.ixvaza.cps.utils.time.TimeProvider

open class PolicyExpirationTime(
        private val expirationTime: Long,
        private val checkExpiry: Boolean = true,
        private val timeProvider: TimeProvider = SystemTimeProvider()
) : CachePolicy {
    override val isExpired: Boolean get() = expirationTime < timeProvider.currentTimeInMs()
    /**
     * With checkExpiry false the entry stays valid after expiry, so SyncCacheHashMap returns it as
     * Expired instead of Invalid.
     */
    override val isValid: Boolean get() = !checkExpiry || !isExpired
}
