package com.ixvaza.repository.core.cache.policy

import o.Clock2
import o.SystemClockProvider

/**
 * Allows setting a CachePolicy with a duration instead of time point as expiration time
 * Uses SystemClockProvider for time measuring
 */
class PolicyDuration(
    duration: Long,
    useExpiration: Boolean = true,
    clock: Clock2 = SystemClockProvider()
) : PolicyExpirationTime(clock.now() + duration, useExpiration, clock)
