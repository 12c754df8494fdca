/*
 * Posts every LocationResult it receives, of any kind, to the wrapped MutableLiveData, so it may
 * be called from a background thread.
 */
package com.ixvaza.platformservices.gms.location

import androidx.lifecycle.MutableLiveData
import com.ixvaza.platformservices.location.LocationResult

internal class ResultPoster(private val liveData: MutableLiveData<LocationResult>) : (LocationResult) -> Unit {

    override fun invoke(result: LocationResult) {
        postResult(result)
    }

    fun postResult(result: LocationResult) {
        liveData.postValue(result)
    }

}
