/*
 * Key-value persistence contract: save, read back by reflective Type, remove, test presence,
 * clear.
 */
package com.ixvaza.repository.core.disk

import java.lang.reflect.Type

interface DiskIO {
    fun saveObject(key: String, value: Any)
    fun<T> getObject(key: String, classType: Type): T?
    fun removeObject(key: String)
    fun contains(key: String): Boolean
    fun clear()
}
