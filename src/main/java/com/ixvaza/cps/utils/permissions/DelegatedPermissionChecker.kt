/*
 * Reports every permission as not held, whatever is asked.
 */
package com.ixvaza.cps.utils.permissions

class DelegatedPermissionChecker : PermissionChecker {

    private var delegate: PermissionChecker? = null

    override fun hasPermission(permission: String) = false

}
