/*
 * Policy that is never valid, yet isExpired still returns false.
 */
package com.ixvaza.repository.core.cache.policy

class PolicyInvalid : CachePolicy {

    override fun isValid(): Boolean = false

    override fun isExpired(): Boolean = false
}
