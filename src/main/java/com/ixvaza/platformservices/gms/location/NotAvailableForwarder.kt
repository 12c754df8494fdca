/*
 * Adapts a result callback into a no-argument handler that reports the single
 * LocationResult.LocationNotAvailable value each time it is invoked.
 */
package com.ixvaza.platformservices.gms.location

import com.ixvaza.platformservices.location.LocationResult

internal class NotAvailableForwarder(private val callback: (LocationResult) -> Unit) : () -> Unit {

    override fun invoke() {
        notifyNotAvailable()
    }

    fun notifyNotAvailable() {
        callback(LocationResult.LocationNotAvailable)
    }

}
