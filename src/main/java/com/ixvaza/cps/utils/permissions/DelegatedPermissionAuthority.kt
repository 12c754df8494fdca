/*
 * Forwards permission calls to a PermissionAuthority that can be swapped, and keeps every
 * registered result callback. Callbacks added before any delegate exists are attached once
 * setDelegate runs. Until then, hasPermission answers false and authorize does nothing.
 */
package com.ixvaza.cps.utils.permissions

class DelegatedPermissionAuthority : PermissionAuthority {

    private var currentDelegate: PermissionAuthority? = null

    private val callbacks = arrayListOf<PermissionAuthority.PermissionResultCallback>()

    fun setDelegate(delegate: PermissionAuthority) {
        currentDelegate = delegate
        // Replays the stored list so that the new delegate reports to every callback registered so
        // far.
        callbacks.forEach {
            delegate.addCallback(it)
        }
    }

    override fun removeCallback(callback: PermissionAuthority.PermissionResultCallback) {
        callbacks.remove(callback)
        currentDelegate?.removeCallback(callback)
    }

    override fun hasPermission(permission: String) =
        currentDelegate?.hasPermission(permission) ?: false

    override fun authorize(permissions: List<String>) {
        currentDelegate?.authorize(permissions)
    }

    override fun addCallback(callback: PermissionAuthority.PermissionResultCallback) {
        callbacks.add(callback)
        currentDelegate?.addCallback(callback)
    }
}
