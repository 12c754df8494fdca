/*
 * Binds a CacheCleaner to one fixed type, which it passes on every clean() call.
 */
package com.ixvaza.repository.core.cache

import java.lang.reflect.Type

class LimitedCacheCleaner(
        private val cleaner: CacheCleaner,
        private val type: Type
) {

    fun clean() = cleaner.clean(type)

    companion object {
        // Uses T's erased runtime class, so List<A> and List<B> give the same type.
        inline fun <reified T> forType(
                cleaner: CacheCleaner
        ): LimitedCacheCleaner = LimitedCacheCleaner(cleaner, T::class.java)
    }
}
