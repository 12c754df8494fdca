/*
 * Adapts a callback that accepts any LocationResult so it can be used where a LocationResult.Error
 * handler is expected, forwarding each error unchanged.
 */
package com.ixvaza.platformservices.gms.location

import com.ixvaza.platformservices.location.LocationResult

internal class ErrorForwarder(private val callback: (LocationResult) -> Unit) : (LocationResult.Error) -> Unit {

    override fun invoke(e: LocationResult.Error) {
        forwardError(e)
    }

    fun forwardError(e: LocationResult.Error) {
        callback(e)
    }

}
