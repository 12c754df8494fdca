package com.ixvaza.cps.repository.core.cache

import com.ixvaza.cps.repository.core.cache.policy.CachePolicy

/** Data and the policy it was stored under. */
class CacheItem<out T>(val data: T, val policy: CachePolicy)
