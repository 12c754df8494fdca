package o

import android.content.Context
import android.location.LocationManager

class GpsStatusChecker : ResultHandler {
    private val context: Context

    /**
     * When GPS is off, the settings request is shown and GPS is checked again once it returns, so
     * callback reports the state after the user acts.
     */
    override fun checkGps(operation: ResultRequestBase, callback: Function1<Boolean, Unit>) {
        isGpsEnabled {
            if (!it) {
                val requester = LocationSettingsRequest(operation) {
                    isGpsEnabled(callback)
                }
                requester.show()
            } else {
                callback(true)
            }
        }
    }

    override fun isGpsEnabled(callback: Function1<Boolean, Unit>) {
        val locationManager = context.applicationContext.getSystemService("location") as? LocationManager
        // A missing LocationManager counts as disabled rather than failing.
        callback(locationManager?.isProviderEnabled("gps") == true)
    }

    constructor(context: Context) {
        this.context = context
    }
}
