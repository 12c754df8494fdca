package com.ixvaza.repository.core.cache

import com.ixvaza.repository.core.cache.policy.CachePolicy
import java.lang.reflect.Type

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

// Returns the cache registered for T, creating and registering a new one on first use
inline fun <reified T> resolveCacheForType(map: MutableMap<Type, Cache>): Cache {
    if (!map.containsKey(T::class.java)) {
        map.put(T::class.java, Cache())
    }
    return map.get(T::class.java)!!
}

// Returns the sync cache registered for T, creating and registering a new one on first use
inline fun <reified T> resolveSyncCacheForType(map: MutableMap<Type, SyncCache>): SyncCache {
    if (!map.containsKey(T::class.java)) {
        map.put(T::class.java, SyncCache())
    }
    return map.get(T::class.java)!!
}
