/*
 * Policy that never expires and is always valid for reads.
 */
package com.ixvaza.cps.repository.core.cache.policy

class PolicyEternal : CachePolicy {
    override val isExpired: Boolean get() = false
    override val isValid: Boolean get() = true
}
