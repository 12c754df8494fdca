package com.ixvaza.platformservices.location

import android.location.Location

interface LocationProvider {

    /**
     * Immediately requests the last known location. If no location is available this should return a [LocationResult.LocationNotAvailable]
     * */
    fun getLastKnownLocation(): LocationRequest
    fun getCurrentLocation(): LocationRequest

    fun getLastKnownOrCurrentLocation(): LocationRequest

    @Deprecated("Use the other method instead")
    fun getCurrentLocation(
        callback: (LocationResult) -> Unit
    )

    fun requestLocationUpdates(
        configuration: LocationProviderConfiguration
    ): LocationRequest

    fun getLocation(
        callback: (Location) -> Unit
    )
}
