package com.ixvaza.platformservices.gms.location

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import com.ixvaza.platformservices.location.LocationResult

/**
 * Answers a current-location request as the success listener of the location task: a
 * LocationResultCallback (same provider and callback) logs the location and answers the location found,
 * or that none is available.
 */
internal class SuccessHandler(
    private val provider: GoogleLocationProvider,
    private val onSuccess: (LocationResult) -> Unit,
) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) = LocationResultCallback(provider, onSuccess)(location)
}
