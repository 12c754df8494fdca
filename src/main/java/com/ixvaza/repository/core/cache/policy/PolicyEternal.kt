/*
 * Policy that never expires and always reports itself valid.
 */
package com.ixvaza.repository.core.cache.policy

class PolicyEternal : CachePolicy {

    override fun isExpired(): Boolean = false

    override fun isValid():Boolean = true
}
