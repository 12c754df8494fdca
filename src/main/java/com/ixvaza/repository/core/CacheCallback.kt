/*
 * Wraps a DataCallback so that each retrieved value is first stored in the cache under a fixed
 * key, with a policy chosen from that value, and then passed on. Session and error calls reach the
 * wrapped callback directly through delegation.
 */
package com.ixvaza.repository.core

import com.ixvaza.repository.core.cache.Cache
import com.ixvaza.repository.core.cache.CacheKey
import com.ixvaza.repository.core.cache.CachePolicyProvider

class CacheCallback<T>(
    callback: DataCallback<T>,
    private val cache: Cache,
    private val key: CacheKey<T>,
    private val policyProvider: CachePolicyProvider<T>
) : DataCallback<T> by callback {

    /**
     * Kept as a property because the delegation target cannot otherwise be referenced inside the
     * class.
     */
    private val dataCallback = callback
    override fun onDataRetrieved(data: T) {
        val policy = policyProvider.provideFor(data)
        cache.put(key = key, value = data, policy = policy)
        dataCallback.onDataRetrieved(data = data)
    }
}
