/*
 * Abstracts permission checks on an Activity; each method takes an array of permissions and
 * returns one Boolean.
 */
package com.ixvaza.features.utils.permissions.interfaces

import android.app.Activity

interface PermissionChecker {
    fun hasSelfPermissions(activity: Activity, permissions: Array<String>): Boolean
    fun shouldShowRequestPermissionRationale(
        activity: Activity,
        permissions: Array<String>
    ): Boolean
}
