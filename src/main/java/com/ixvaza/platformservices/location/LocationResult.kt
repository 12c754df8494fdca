package com.ixvaza.platformservices.location

import android.location.Location

sealed class LocationResult(val location: Location?) {
    val hasLocation = location != null

    //Tried getting a cached location, it may be out of date
    class CachedLocation(location: Location) : LocationResult(location)

    //Forced location retrieval, most accurate location at the moment
    class CurrentLocation(location: Location) : LocationResult(location)

    sealed class Error(val exception: Exception?) : LocationResult(null)
    //The device's location was not available
    object LocationNotAvailable : LocationResult(null)

    //The app does not have the permissions to access the location
    class MissingPermissions(exception: Exception) : Error(exception)

    //An unknown error in the location provider
    class UnknownError(exception: Exception) : Error(exception)
}
