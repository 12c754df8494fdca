/*
 * In-memory SyncCache backed by a HashMap from CacheKey to the stored value and the CachePolicy
 * given at put time; the policy is asked on every get, so freshness is decided at read time.
 */
package com.ixvaza.cps.repository.core.cache

import com.ixvaza.repository.core.cache.CacheKey
import com.ixvaza.repository.core.cache.CacheResponse

import com.ixvaza.cps.repository.core.cache.policy.CachePolicy

import java.util.HashMap

class SyncCacheHashMap : SyncCache {
    private val items = HashMap<CacheKey<*>, CacheItem<out Any?>>()

    override fun <T> get(key: CacheKey<T>): CacheResponse<T> {
        val item = items[key] as CacheItem<T>?

        @Suppress("USELESS_CAST")
        return when {
            item == null -> CacheResponse.Invalid()
            // Checked before isExpired, so only a policy that is expired yet still valid yields
            // Expired with its data.
            !item.policy.isValid -> CacheResponse.Invalid()
            item.policy.isExpired -> CacheResponse.Expired(item.data)
            else -> CacheResponse.Valid(item.data)
        }
    }

    override fun <T> invalidate(cacheKey: CacheKey<T>) {
        items[cacheKey]?.let { item ->
            items.remove(cacheKey)
        }
    }

    override fun <T> put(key: CacheKey<T>, value: T, policy: CachePolicy) {
        items[key] = CacheItem(value, policy)
    }

    override fun invalidateAll() {
        items.clear()
    }
}
