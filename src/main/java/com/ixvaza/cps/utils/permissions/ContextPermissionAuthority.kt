package com.ixvaza.cps.utils.permissions

import android.content.Context

/**
 * A permission authority that checks against the [context] and asks through [requestPermissions].
 * Its callbacks hear only of permissions already granted: no host in the tree hands the system's answer back.
 */
abstract class ContextPermissionAuthority(
    context: Context,
    private val requestCode: Int
) : PermissionAuthority {

    private val checker = ContextPermissionChecker(context)

    private val callbacks = arrayListOf<PermissionAuthority.PermissionResultCallback>()

    override fun hasPermission(permission: String) = checker.hasPermission(permission)

    override fun authorize(permissions: List<String>) {
        val missing = permissions.filterNot { hasPermission(it) }
        if (missing.isEmpty()) {
            callbacks.toList().forEach { it.onPermissionsGranted(permissions) }
        } else {
            requestPermissions(missing, requestCode)
        }
    }

    override fun addCallback(callback: PermissionAuthority.PermissionResultCallback) {
        callbacks.add(callback)
    }

    override fun removeCallback(callback: PermissionAuthority.PermissionResultCallback) {
        callbacks.remove(callback)
    }

    abstract fun shouldShowRationale(permission: String): Boolean

    protected abstract fun requestPermissions(permissions: List<String>, requestCode: Int)
}
