/*
 * Contract for checking and requesting runtime permissions. authorize starts a request, and the
 * outcome reaches registered PermissionResultCallbacks as lists of granted and denied permissions.
 * RationaleCallback lets a UI explain a request and then proceed or cancel.
 */
package com.ixvaza.cps.utils.permissions

interface PermissionAuthority {
    fun hasPermission(permission: String): Boolean
    fun authorize(permissions: List<String>)
    fun removeCallback(callback: PermissionResultCallback)
    fun addCallback(callback: PermissionResultCallback)

    interface RationaleCallback {
        fun showRationale(
            permissions: List<String>,
            onProceed: () -> Unit,
            onCancel: () -> Unit
        )
    }

    interface PermissionResultCallback {
        fun onPermissionsDenied(permissions: List<String>)
        fun onPermissionsGranted(permissions: List<String>)
    }

}
