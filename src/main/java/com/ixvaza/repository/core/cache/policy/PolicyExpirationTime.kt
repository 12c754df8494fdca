/*
 * Compares a fixed deadline with the clock's time; with useExpiration false, isValid stays true
 * even after expiry.
 */
package com.ixvaza.repository.core.cache.policy

import o.Clock2
import o.SystemClockProvider

open class PolicyExpirationTime(
    private val expiresAt: Long,
    private val useExpiration: Boolean = true,
    private val clock: Clock2 = SystemClockProvider()
) : CachePolicy {

    override fun isValid(): Boolean {
        return !useExpiration || !isExpired()
    }

    override fun isExpired():Boolean {
        // Strict less-than: still unexpired at exactly expiresAt.
        return expiresAt < clock.now()
    }

}
