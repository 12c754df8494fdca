/*
 * Reports through a Boolean callback whether the GPS location provider is on. When it is off,
 * checkGps opens location settings through LocationSettingsRequest and checks again from that
 * request's callback. isGpsEnabled answers false when no LocationManager can be obtained.
 */
package o

import android.content.Context
import android.location.LocationManager

class GpsStatusChecker : ResultHandler {
    private val context: Context

    fun checkGps(operation: ActivityResultHost, callback: Function1<Boolean, Unit>) {
        isGpsEnabled {
            if (!it) {
                val requester = LocationSettingsRequest(operation) {
                    // The recheck's answer goes to the caller as it is, true or false, and
                    // settings are not opened a second time.
                    isGpsEnabled(callback)
                }
                requester.openSettings()
            } else {
                callback(true)
            }
        }
    }

    fun isGpsEnabled(callback: Function1<Boolean, Unit>) {
        val locationManager = context.applicationContext.getSystemService("location") as? LocationManager
        callback(locationManager?.isProviderEnabled("gps") == true)
    }

    // ResultHandler's two calls are these checks.
    override fun onRequest(host: ActivityResultHost, function1: Function1<Boolean, Unit>) = checkGps(host, function1)

    override fun onDismiss(function1: Function1<Boolean, Unit>) = isGpsEnabled(function1)

    constructor(context: Context) {
        this.context = context
    }
}
