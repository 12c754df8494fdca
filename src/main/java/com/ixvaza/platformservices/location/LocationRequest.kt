/*
 * Pairs a LiveData stream of location results with a cancel() call.
 */
package com.ixvaza.platformservices.location

import androidx.lifecycle.LiveData

class LocationRequest(val result: LiveData<LocationResult>) {

    fun cancel() {
    }

}
