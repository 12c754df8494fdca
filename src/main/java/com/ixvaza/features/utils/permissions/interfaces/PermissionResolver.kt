/*
 * Handles the outcomes of a permission request: denial, a rationale carrying a PermissionRequester
 * callback, never-ask-again, or granted.
 */
package com.ixvaza.features.utils.permissions.interfaces

import com.ixvaza.features.utils.permissions.PermissionRequester

interface PermissionResolver {
    fun onPermissionDenied()
    fun showRationale(okCallback: PermissionRequester.RationaleCallback)
    fun onNeverAskAgain()
    fun hasPermission()
}
