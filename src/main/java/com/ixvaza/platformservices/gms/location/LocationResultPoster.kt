package com.ixvaza.platformservices.gms.location

import com.ixvaza.platformservices.location.LocationResult
import o.LiveValue

/**
 * Publishes each LocationResult it receives by calling postValue on the wrapped LiveValue target.
 */
internal class LocationResultPoster(
    private val target: LiveValue<LocationResult>
) : (LocationResult) -> Unit {

    override fun invoke(result: LocationResult) {
        target.postValue(result)
    }
}
