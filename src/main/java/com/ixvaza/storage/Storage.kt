/*
 * Key-value object store in which each read names the expected value by a reflective Type.
 */
package com.ixvaza.storage

import java.lang.reflect.Type

interface Storage {
    fun saveObject(key: String, value: Any)
    fun <T> getObject(key: String, type: Type): T?
    fun removeObject(key: String)
    fun exist(key: String): Boolean
    fun clear()
}
