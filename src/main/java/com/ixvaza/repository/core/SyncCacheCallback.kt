/*
 * Wraps a DataCallback so retrieved data is first stored in a SyncCache under a fixed key, with a
 * policy picked per value; session-expiry and error calls pass straight through.
 */
package com.ixvaza.repository.core

import com.ixvaza.repository.core.cache.CacheKey
import com.ixvaza.repository.core.cache.CachePolicyProvider
import com.ixvaza.repository.core.cache.SyncCache

class SyncCacheCallback<in T>(
    private val delegate: DataCallback<T>,
    private val syncCache: SyncCache,
    private val key: CacheKey<T>,
    private val policyProvider: CachePolicyProvider<T>
) : DataCallback<T> {

    override fun onDataRetrieved(data: T) {
        // Storing comes before delegation, so the value is cached even if the delegate then
        // throws.
        syncCache.put(key, data, policyProvider.provideFor(data))
        delegate.onDataRetrieved(data)
    }

    override fun onSessionExpired(message: String) {
        delegate.onSessionExpired(message)
    }

    override fun onError(error: RepositoryErrorLegacy) {
        delegate.onError(error)
    }

}
