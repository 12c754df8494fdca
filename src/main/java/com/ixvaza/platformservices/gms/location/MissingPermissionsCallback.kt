/*
 * Converts any Exception into a LocationResult.MissingPermissions wrapping it and passes that to
 * an error handler, without checking the exception's type.
 */
package com.ixvaza.platformservices.gms.location

import com.ixvaza.platformservices.location.LocationResult

internal class MissingPermissionsCallback(private val callback: (LocationResult.Error) -> Unit) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        reportMissingPermissions(exception)
    }

    fun reportMissingPermissions(exception: Exception) {
        val error = LocationResult.MissingPermissions(exception)
        callback(error)
    }

}
