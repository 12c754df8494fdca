/*
 * Clears whole caches by type: either one type's Cache and SyncCache, or every cache in both maps.
 */
package com.ixvaza.repository.core.cache

import java.lang.reflect.Type

class CacheCleaner(
    private val caches: Map<Type, Cache>,
    private val syncCaches: Map<Type, SyncCache>
) {

    inline fun <reified T> clean() {
        // Looks up by T's erased class, e.g. List for List<String>.
        clean(T::class.java)
    }

    fun clean(type: Type) {
        // A type missing from either map is skipped.
        caches[type]?.invalidateAll()
        syncCaches[type]?.invalidateAll()
    }

    fun cleanAll() {
        caches.entries.forEach { it.value.invalidateAll() }
        syncCaches.entries.forEach { it.value.invalidateAll() }
    }

    fun getCacheMap(): Map<Type, Cache> = caches
    fun getSyncCacheMap(): Map<Type, SyncCache> = syncCaches
}
