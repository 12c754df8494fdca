package com.ixvaza.cps.repository.core.cache.policy

interface CachePolicy {
    // Define if the cache item is If Expired
    val isExpired: Boolean
    // This should return true means the cache is can be use
    val isValid: Boolean
}
