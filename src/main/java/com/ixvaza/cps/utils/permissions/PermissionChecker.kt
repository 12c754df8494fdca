/*
 * Contract with a single query: whether one named permission is currently held.
 */
package com.ixvaza.cps.utils.permissions

interface PermissionChecker {
    fun hasPermission(permission: String): Boolean
}
