package com.ixvaza.repository.core.cache

import java.lang.reflect.Type

data class CacheKey<T>(private val type: Type, private val key: String) {

    companion object {
        // Builds a key bound to the runtime class of the reified type T.
        inline fun <reified T> generate(key: String): CacheKey<T> = CacheKey(T::class.java, key)
    }

}
