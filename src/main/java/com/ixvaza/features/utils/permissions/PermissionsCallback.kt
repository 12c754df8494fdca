/*
 * Receives the two final outcomes of a permission request: granted or blocked.
 */
package com.ixvaza.features.utils.permissions

interface PermissionsCallback {
    fun hasPermissions()
    fun cantContinue()
}
