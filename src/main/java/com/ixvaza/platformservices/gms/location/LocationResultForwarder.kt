package com.ixvaza.platformservices.gms.location

import com.ixvaza.platformservices.location.LocationResult

/**
 * Adapts a LocationResult callback to a function type, passing each result unchanged and
 * synchronously to the wrapped lambda.
 */
internal class LocationResultForwarder(
    private val callback: (LocationResult) -> Unit
) : (LocationResult) -> Unit {

    override fun invoke(result: LocationResult) {
        callback.invoke(result)
    }
}
