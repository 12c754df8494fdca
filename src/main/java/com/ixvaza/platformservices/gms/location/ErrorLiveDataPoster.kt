/*
 * Lets a MutableLiveData of LocationResult act as an error handler by posting each
 * LocationResult.Error it receives.
 */
package com.ixvaza.platformservices.gms.location

import androidx.lifecycle.MutableLiveData
import com.ixvaza.platformservices.location.LocationResult

internal class ErrorLiveDataPoster(private val liveData: MutableLiveData<LocationResult>) : (LocationResult.Error) -> Unit {

    override fun invoke(e: LocationResult.Error) {
        postError(e)
    }

    fun postError(e: LocationResult.Error) {
        // postValue may be called from any thread and the value is delivered on the main thread,
        // so rapid posts can collapse to the last one.
        liveData.postValue(e)
    }

}
