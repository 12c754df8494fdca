package com.ixvaza.cps.repository.core.cache

import com.ixvaza.cps.repository.core.cache.policy.CachePolicy

interface CachePolicyProvider<T> {
    fun provideFor(item: T): CachePolicy
}
