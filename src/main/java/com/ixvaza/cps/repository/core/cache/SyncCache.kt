package com.ixvaza.cps.repository.core.cache

import com.ixvaza.repository.core.cache.CacheKey
import com.ixvaza.repository.core.cache.CacheResponse

import com.ixvaza.cps.repository.core.cache.policy.CachePolicy

/**
 * Interface for a simple cache for the [Repository]
 */
interface SyncCache {
    /**
     * Returns the cached data if it hasn't expired
     */
    fun <T> get(key: CacheKey<T>): CacheResponse<T>

    /**
     * Put [value] in the cache
     */
    fun <T> put(key: CacheKey<T>, value: T, policy: CachePolicy)

    /**
     * Invalidate this [cacheKey]
     */
    fun <T> invalidate(cacheKey: CacheKey<T>)

    /**
     * Invalidate the whole cache
     */
    fun invalidateAll()
}
