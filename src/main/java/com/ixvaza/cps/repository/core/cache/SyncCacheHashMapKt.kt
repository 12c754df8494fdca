/*
 * Returns one shared SyncCacheHashMap per reified type, creating and storing it on first request.
 */
@file:JvmName("SyncCacheHashMapKt")

package com.ixvaza.cps.repository.core.cache

import java.lang.reflect.Type

public inline fun <reified T> MutableMap<Type, SyncCache>.resolveSyncCacheForType(): SyncCache {
    return getOrPut(T::class.java) {
        SyncCacheHashMap()
    }
}
