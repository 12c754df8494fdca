package com.ixvaza.platformservices.gms.location

import android.location.Location
import com.ixvaza.platformservices.location.LocationResult

internal class LocationResultAdapter(
    private val          callback: (location: Location?) -> Unit
): (LocationResult) -> Unit {

    override operator fun invoke(result: LocationResult) {
        if (result is LocationResult.CachedLocation || result is LocationResult.CurrentLocation || result == LocationResult.LocationNotAvailable) {
            callback(result.location)
        } else if (result is LocationResult.MissingPermissions || result is LocationResult.UnknownError) {
            callback(null)
        }
    }
}
