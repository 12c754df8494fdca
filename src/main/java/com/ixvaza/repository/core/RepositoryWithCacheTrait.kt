/*
 * Provides default helpers that repositories can mix in to read through a cache and fall back to
 * another source. retrieveFromCacheIfValid asks the cache for a key and routes the answer: a valid
 * item goes straight to the caller's callback, an expired one to an optional handler, and anything
 * else to a fallback handler. That handler receives a CacheCallback built from the same callback,
 * cache, key and policy provider. The callback wrappers let a fallback run a side effect on
 * success before the caller is told, while errors and session expiry pass through unchanged.
 */
package com.ixvaza.repository.core

import com.ixvaza.repository.core.cache.Cache
import com.ixvaza.repository.core.cache.CacheKey
import com.ixvaza.repository.core.cache.CachePolicyProvider
import com.ixvaza.repository.core.cache.policy.CachePolicy

internal interface RepositoryWithCacheTrait {

    /**
     * Runs onSuccessCallback before forwarding the data, so its side effect is complete when the
     * caller receives the item; if it throws, the caller is not notified.
     */
    fun <T> getAfterFallbackSuccessDataCallback(
        callback: DataCallback<in T>,
        onSuccessCallback: (item: T) -> Unit
    ): DataCallback<T> {
        return object : DataCallback<T> {
            override fun onDataRetrieved(data: T) {
                onSuccessCallback.invoke(data)
                callback.onDataRetrieved(data)
            }

            override fun onError(error: RepositoryErrorLegacy) {
                callback.onError(error)
            }

            override fun onSessionExpired(msg: String) {
                callback.onSessionExpired(msg)
            }
        }
    }

    /**
     * Does the same for result-less operations: onSuccessCallback runs first, then the caller's
     * onSuccess.
     */
    fun getAfterFallbackSuccessEventCallback(
        callback: EventCallback,
        onSuccessCallback: () -> Unit
    ): EventCallback {
        return object : EventCallback {
            override fun onSuccess() {
                onSuccessCallback.invoke()
                callback.onSuccess()
            }

            override fun onError(error: RepositoryErrorLegacy) {
                callback.onError(error)
            }

            override fun onSessionExpired(msg: String) {
                callback.onSessionExpired(msg)
            }
        }
    }

    /**
     * Returns the same policy for every item, which lets a fixed policy stand in wherever a
     * per-item provider is expected.
     */
    fun <T> policyProviderFor(cachePolicy: CachePolicy): CachePolicyProvider<T> {
        return object : CachePolicyProvider<T> {
            override fun provideFor(item: T): CachePolicy = cachePolicy
        }
    }

    fun <T> retrieveFromCacheIfValid(
        cache: Cache,
        key: CacheKey<T>,
        callback: DataCallback<in T>,
        cachePolicyProvider: CachePolicyProvider<T>,
        onValidExpiredItemCallback: ((item: T) -> Unit)? = null,
        onInvalidItemCallback: (cacheCallback: CacheCallback<T>) -> Unit

    ) {
        cache.get(key, object : Cache.Callback<T> {
            override fun onValidItem(item: T) {
                callback.onDataRetrieved(item)
            }

            override fun onValidExpiredItem(item: T) {
                // Without an expired-item handler, an expired item is handled like an invalid one
                // and reaches the fallback handler.
                if (onValidExpiredItemCallback != null) {
                    onValidExpiredItemCallback.invoke(item)
                } else {
                    onInvalidItem()
                }
            }

            override fun onInvalidItem() {
                onInvalidItemCallback(
                    CacheCallback(
                        callback = callback, cache = cache,
                        key = key, policyProvider = cachePolicyProvider
                    )
                )
            }
        })
    }

    /**
     * Wraps the fixed policy with policyProviderFor and delegates to the provider-based overload,
     * so both overloads route items the same way.
     */
    fun <T> retrieveFromCacheIfValid(
        cache: Cache,
        key: CacheKey<T>,
        callback: DataCallback<in T>,
        cachePolicy: CachePolicy,
        onValidExpiredItemCallback: ((item: T) -> Unit)? = null,
        onInvalidItemCallback: (cacheCallback: CacheCallback<T>) -> Unit
    ) = retrieveFromCacheIfValid(
        cache,
        key,
        callback,
        cachePolicyProvider = policyProviderFor(cachePolicy),
        onValidExpiredItemCallback,
        onInvalidItemCallback
    )

}
