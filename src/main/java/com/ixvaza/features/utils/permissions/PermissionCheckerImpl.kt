/*
 * Checks a set of Android runtime permissions as a whole against an activity, answering granted or
 * show-rationale only when every permission agrees.
 */
package com.ixvaza.features.utils.permissions

import android.app.Activity
import android.content.pm.PackageManager

import com.ixvaza.features.utils.permissions.interfaces.PermissionChecker

import o.ActivityPermissions
import androidx.core.content.ContextCompat

class PermissionCheckerImpl : PermissionChecker {

    private fun Activity.getSelfPermission(permission: String) =
        permission.let { ContextCompat.checkSelfPermission(this, it) }

    private infix fun Activity.checkSelfPermission(permission: String) =
        getSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Each permission is checked before all combines the results; an empty array yields true.
     */
    override fun hasSelfPermissions(activity: Activity, permissions: Array<String>): Boolean =
        permissions.map { activity checkSelfPermission it }.all { it }

    private infix fun Activity.checkRationalePermission(permission: String) =
        ActivityPermissions.shouldShowRationale(this, permission)

    /**
     * A single permission needing no rationale makes the whole answer false; an empty array yields
     * true.
     */
    override fun shouldShowRequestPermissionRationale(activity: Activity, permissions: Array<String>): Boolean =
        permissions.map { activity checkRationalePermission it }.all { it }
}
