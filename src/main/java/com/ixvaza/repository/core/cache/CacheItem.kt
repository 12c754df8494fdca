/*
 * Pairs a cached value with the policy that decides its validity and expiry.
 */
package com.ixvaza.repository.core.cache

import com.ixvaza.repository.core.cache.policy.CachePolicy

class CacheItem<out T>(val data: T, val policy: CachePolicy)
