/*
 * Three singleton outcomes of a permission flow: granted, blocked, or still pending.
 */
package com.ixvaza.features.utils.permissions

sealed class PermissionState {
    object HasPermissions : PermissionState()
    object CantContinue : PermissionState()
    object Requesting : PermissionState()
}
