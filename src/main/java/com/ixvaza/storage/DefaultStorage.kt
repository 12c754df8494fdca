/*
 * Implements Storage by forwarding every call unchanged to the injected DiskIO, so key handling,
 * typed reads and clearing all behave exactly as DiskIO does.
 */
package com.ixvaza.storage

import com.ixvaza.repository.core.disk.DiskIO
import java.lang.reflect.Type

class DefaultStorage(private val io: DiskIO) : Storage {

    override fun saveObject(key: String, value: Any) {
        io.saveObject(key, value)
    }

    override fun <T> getObject(key: String, type: Type): T? {
        return io.getObject(key, type)
    }

    override fun removeObject(key: String) {
        io.removeObject(key)
    }

    override fun exist(key: String) = io.contains(key)

    override fun clear() = io.clear()

}
