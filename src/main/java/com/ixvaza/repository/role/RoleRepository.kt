/*
 * Contract for loading the list of roles asynchronously through a DataCallback.
 */
package com.ixvaza.repository.role

import com.ixvaza.repository.core.DataCallback
import o.KeySettings

interface RoleRepository {
    fun getRoles(callback: DataCallback<List<KeySettings>>)
}
