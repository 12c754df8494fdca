/*
 * Reports a permission as held only when ContextCompat returns PERMISSION_GRANTED for the wrapped
 * Context; any other result gives false.
 */
package com.ixvaza.cps.utils.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class ContextPermissionChecker(private val context: Context) : PermissionChecker {
    override fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission).let {
            it == PackageManager.PERMISSION_GRANTED
        }
    }

}
