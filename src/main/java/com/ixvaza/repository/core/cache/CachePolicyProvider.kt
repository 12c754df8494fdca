/*
 * Picks the CachePolicy to store with each item, given that item.
 */
package com.ixvaza.repository.core.cache

import com.ixvaza.repository.core.cache.policy.CachePolicy

interface CachePolicyProvider<T> {
    fun provideFor(item: T): CachePolicy
}
