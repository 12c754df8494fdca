package com.ixvaza.repository.core.cache.policy

import o.Clock
import o.SystemClockProvider

open class PolicyExpirationTime(
    private val expiresAt: Long,
    private val useExpiration: Boolean = true,
    private val clock: Clock = SystemClockProvider()
) : CachePolicy {

    override fun isValid(): Boolean {
        return !useExpiration || !isExpired()
    }

    override fun isExpired():Boolean {
        return expiresAt < clock.currentTime()
    }

}
