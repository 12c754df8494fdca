/*
 * Lets a caller learn whether to proceed, open settings, or stop.
 */
package com.ixvaza.features.utils.permissions.interfaces

interface ResolverCallback {
    fun hasPermissions()
    fun openSettings()
    fun cantContinue()
}
