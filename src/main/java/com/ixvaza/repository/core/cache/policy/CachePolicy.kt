/*
 * Contract for cache freshness rules: an expiry check and a validity check.
 */
package com.ixvaza.repository.core.cache.policy

interface CachePolicy {
    fun isExpired(): Boolean

    fun isValid(): Boolean
}
