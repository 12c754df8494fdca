/*
 * Asks for one location on construction and exposes progress as a Result stream. Loading comes
 * first, then Success with the location, or a generic Error when the provider returns null.
 */
package o

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.ixvaza.platformservices.location.LocationProvider
import common.ErrorModel
import common.Result

class LocationViewModel(
    val locationProvider: LocationProvider
) {

    val location = MutableLiveData<Result<ErrorModel, Location>>()

    init {
        location.postValue(Result.Loading())

        locationProvider.getLocation { loc ->
            if (loc != null) {
                location.postValue(Result.Success(loc))
            } else {
                location.postValue(Result.Error(ErrorModel.Generic()))
            }
        }
    }
}
