package com.ixvaza.repository.core.cache

import com.ixvaza.repository.core.cache.policy.CachePolicy

class SyncCache {

    private val items = hashMapOf<CacheKey<*>, CacheItem<*>>()

    operator fun <T> get(
            key: CacheKey<T>
    ): CacheResponse<T> = items[key].let { item ->
        when {
            item == null -> CacheResponse.Invalid<T>()
            !item.policy.isValid() -> CacheResponse.Invalid<T>()
            item.policy.isExpired() -> CacheResponse.Expired((item.data as T))
            else -> CacheResponse.Valid((item.data as T))
        }
    }

    fun <T> put(
            key: CacheKey<T>,
            value: T,
            policy: CachePolicy
    ) {
        items[key] = CacheItem(value, policy)
    }

    fun <T> invalidate(key: CacheKey<T>) {
        items[key]?.let { items.remove(key) }
    }

    fun invalidateAll() {
        items.clear()
    }
}
