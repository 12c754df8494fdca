/*
 * Returns a cached value when the SyncCache reports it valid, or expired and accepted by the
 * caller; otherwise it runs the supplied loader and stores a successful result under the same key,
 * using a policy computed from that result.
 */
package com.ixvaza.cps.repository.core

import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.cache.CacheKey
import com.ixvaza.cps.repository.core.cache.CachePolicyProvider
import com.ixvaza.repository.core.cache.CacheResponse
import com.ixvaza.cps.repository.core.cache.SyncCache

open class RepositoryWithSyncCacheTrait {

    /**
     * The data lambda runs only when the cache misses: a Valid entry never triggers it, and an
     * Expired entry triggers it only when acceptExpired is false.
     */
    suspend fun <E, T> retrieveFromCacheIfValid(
        cache: SyncCache,
        key: CacheKey<T>,
        cachePolicyProvider: CachePolicyProvider<T>,
        acceptExpired:Boolean = false,
        data: suspend () -> RepositoryResponse<E, T>
    ):RepositoryResponse<E, T> {
        return when(val response:CacheResponse<T> = cache.get(key)) {
            is CacheResponse.Valid -> RepositoryResponse.Success(response.item)
            is CacheResponse.Invalid -> proceedOnInvalid(cache, key, cachePolicyProvider, data)
            is CacheResponse.Expired ->{
                // When acceptExpired is true, the stale item is returned as Success and nothing is
                // reloaded or stored.
                if (acceptExpired) RepositoryResponse.Success(response.item)
                else proceedOnInvalid(cache, key, cachePolicyProvider,data)
            }
        }
    }

    private suspend fun <E, T> proceedOnInvalid(
        cache: SyncCache,
        key: CacheKey<T>,
        cachePolicyProvider: CachePolicyProvider<T>,
        data: suspend () -> RepositoryResponse<E, T>
    ): RepositoryResponse<E, T> {
        val networkData:RepositoryResponse<E, T> = data()
        // Failures are returned unchanged and are never written to the cache.
        if (networkData is RepositoryResponse.Success){
            // Store fresh data using the policy computed for it
            cache.put(key, networkData.data, cachePolicyProvider.provideFor(networkData.data))
        }
        return networkData
    }
}
