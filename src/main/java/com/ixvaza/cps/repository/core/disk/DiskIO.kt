package com.ixvaza.cps.repository.core.disk

import java.lang.reflect.Type

/**
 * Interface for a simple disk IO for the [Repository]
 */
interface DiskIO {
    /**
     * Save an object into the disk. You have the freedom to serialize however you like.
     *
     * **[saveObject] cannot be in main thread as it performs blocking disk operations**
     */
    fun saveObject(key: String, obj: Any)

    /**
     * Load an object from the disk. You have the freedom to deserialize however you like
     *
     *
     * **[getObject] cannot be in main thread as it performs blocking disk operations**
     */
    fun <T> getObject(key: String, type: Type): T
}
