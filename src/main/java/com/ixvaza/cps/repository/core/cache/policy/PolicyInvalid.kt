/*
 * Policy that is never valid, so SyncCacheHashMap lookups report Invalid.
 */
package com.ixvaza.cps.repository.core.cache.policy

class PolicyInvalid : CachePolicy {
    override val isExpired: Boolean get() = false
    override val isValid: Boolean get() = false
}
