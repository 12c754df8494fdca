/*
 * Keeps values with their policies in one map and reports each lookup through a callback: valid,
 * valid but expired, or invalid/missing.
 */
package com.ixvaza.repository.core.cache

import com.ixvaza.repository.core.cache.policy.CachePolicy

class Cache {

    /**
     * Keys and values line up only through the generic put; get relies on an unchecked cast.
     */
    private val items: HashMap<CacheKey<*>, CacheItem<*>> = HashMap()

    // Items whose policy is no longer valid are evicted on read
    fun <T> get(key: CacheKey<T>, retriever: Callback<T>) {
        val item = items[key]?.let {
            if (it.policy.isValid()) it else { items.remove(key); null }
        } as CacheItem<T>?

        item?.let {
            when {
                // Validity is checked before expiry, so an expired item still hands back its data
                // as long as its policy is valid.
                it.policy.isExpired() -> retriever.onValidExpiredItem(it.data)
                else -> retriever.onValidItem(it.data)
            }
        } ?: retriever.onInvalidItem()
    }

    fun <T> invalidate(key: CacheKey<T>) {
        items[key]?.let { items.remove(key) }
    }

    fun invalidateAll() {
        items.clear()
    }

    fun <T> put(key: CacheKey<T>, value: T, policy: CachePolicy) {
        // Replaces any existing item and policy under the same key.
        items[key] = CacheItem(value, policy)
    }

    interface Callback<T> {
        fun onValidItem(data: T)
        fun onValidExpiredItem(data: T)
        fun onInvalidItem()
    }
}
