/*
 * Tells whether a lookup found nothing usable, a stale item or a fresh one.
 */
package com.ixvaza.repository.core.cache

sealed class CacheResponse<T> {
    class Expired<T>(val item: T): CacheResponse<T>()
    class Invalid<T>: CacheResponse<T>()
    class Valid<T>(val item: T): CacheResponse<T>()
}
