package com.ixvaza.repository.core.cache

import java.lang.reflect.Type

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
