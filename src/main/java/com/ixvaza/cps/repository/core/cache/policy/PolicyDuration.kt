/*
 * Turns a relative duration in milliseconds into an absolute expiration time read once at
 * construction, e.g. duration 5000 at time 1000 expires after 6000.
 */
package com.ixvaza.cps.repository.core.cache.policy

import com.ixvaza.cps.utils.time.SystemTimeProvider
import com.ixvaza.cps.utils.time.TimeProvider

class PolicyDuration(
        duration: Long,
        checkExpiry: Boolean = true,
        provider: TimeProvider = SystemTimeProvider()
) : PolicyExpirationTime(
        duration + provider.currentTimeInMs(),
        checkExpiry,
        provider
)
