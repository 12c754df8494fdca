/*
 * Forwards each location error it receives to the shared LiveData by posting it, so observers get
 * it on the main thread even when invoked elsewhere.
 */
package com.ixvaza.platformservices.gms.location

import androidx.lifecycle.MutableLiveData
import com.ixvaza.platformservices.location.LocationResult

internal class LocationErrorCallback(
    private val liveData : MutableLiveData<LocationResult>
) : (LocationResult.Error) -> Unit {

    override fun invoke(locationError : LocationResult.Error) {
        postError(locationError)
    }

    private fun postError(locationError: LocationResult.Error) {
        liveData.postValue(locationError)
    }
}
