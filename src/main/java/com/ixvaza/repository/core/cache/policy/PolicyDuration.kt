package com.ixvaza.repository.core.cache.policy

import o.Clock
import o.SystemClockProvider

/**
 * Allows setting a CachePolicy with a duration instead of time point as expiration time
 * Uses SystemClockProvider for time measuring
 */
class PolicyDuration(
    duration: Long,
    useExpiration: Boolean = true,
    clock: Clock = SystemClockProvider()
) : PolicyExpirationTime(clock.currentTime() + duration, useExpiration, clock)
