package com.ixvaza.platformservices.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.ixvaza.logger.context.LogContext
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.logger.context.LogLevel
import com.ixvaza.platformservices.location.LocationPriority
import com.ixvaza.platformservices.location.LocationProvider
import com.ixvaza.platformservices.location.LocationProviderConfiguration
import com.ixvaza.platformservices.location.LocationRequest
import com.ixvaza.platformservices.location.LocationResult
import com.google.android.gms.location.LocationResult as GmsLocationResult
import com.google.android.gms.location.LocationRequest as GmsLocationRequest

/**
 * The device location through Google Play services' fused location provider. A request without
 * the location permission ends as [LocationResult.MissingPermissions].
 */
class GoogleLocationProvider(
    internal val fusedLocationProviderClient: FusedLocationProviderClient,
    private val context: Context,
    logContextFactory: LogContextFactory,
) : LocationProvider {

    internal val logContext: LogContext = logContextFactory.getLogContext("GoogleLocationProvider", LogLevel.Debug)

    @SuppressLint("MissingPermission")
    override fun getLastKnownLocation(): LocationRequest {
        val result = MutableLiveData<LocationResult>()
        lastKnown(ResultPoster(result), ErrorPoster(result))
        return LocationRequest(result)
    }

    override fun getCurrentLocation(): LocationRequest {
        val result = MutableLiveData<LocationResult>()
        current(ResultPoster(result), ErrorLiveDataPoster(result))
        return LocationRequest(result)
    }

    override fun getLastKnownOrCurrentLocation(): LocationRequest {
        val result = MutableLiveData<LocationResult>()
        lastKnown({ cached ->
            if (cached.hasLocation) result.postValue(cached) else current(ResultPoster(result), LocationErrorCallback(result))
        }, LocationErrorCallback(result))
        return LocationRequest(result)
    }

    @Deprecated("Use the other method instead")
    override fun getCurrentLocation(callback: (LocationResult) -> Unit) {
        current(LocationResultForwarder(callback), ErrorForwarder(callback))
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(configuration: LocationProviderConfiguration): LocationRequest {
        val result = MutableLiveData<LocationResult>()
        val request = GmsLocationRequest.Builder(
            configuration.priority.toGms(),
            configuration.updateInterval?.value ?: DEFAULT_INTERVAL,
        ).apply {
            configuration.fastestUpdateInterval?.let { setMinUpdateIntervalMillis(it.value) }
            configuration.numberOfUpdates?.let { setMaxUpdates(it.value) }
            configuration.minDistanceToUpdate?.let { setMinUpdateDistanceMeters(it.meters) }
            configuration.timeout?.let { setDurationMillis(it.value) }
            configuration.maxWaitTime?.let { setMaxUpdateDelayMillis(it.value) }
            setWaitForAccurateLocation(configuration.waitForAccurateLocation)
        }.build()
        val callback = object : LocationCallback() {
            override fun onLocationResult(update: GmsLocationResult) {
                update.lastLocation?.let {
                    logLocationData("location update", it)
                    result.postValue(LocationResult.CurrentLocation(it))
                }
            }
        }
        try {
            fusedLocationProviderClient.requestLocationUpdates(request, callback, Looper.getMainLooper())
                .addOnFailureListener { logError("location updates failed", it); result.postValue(LocationResult.UnknownError(it)) }
        } catch (e: SecurityException) {
            MissingPermissionsCallback(ErrorPoster(result))(e)
        }
        return LocationRequest(result)
    }

    override fun getLocation(callback: (Location) -> Unit) {
        current({ result -> result.location?.let(callback) }, { })
    }

    internal fun logError(message: String, exception: Exception) {
        logContext.start(null, ExceptionLogWriter(message, exception))
    }

    internal fun logLocationData(message: String, location: Location?) {
        if (location == null) {
            logContext.log(message)
        } else {
            logContext.start(null, LocationLogCallback(message, location))
        }
    }

    @SuppressLint("MissingPermission")
    private fun lastKnown(onResult: (LocationResult) -> Unit, onError: (LocationResult.Error) -> Unit) {
        try {
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener { location: Location? -> LocationReporter(this, onResult)(location) }
                .addOnFailureListener { logError("last location failed", it); onError(LocationResult.UnknownError(it)) }
        } catch (e: SecurityException) {
            MissingPermissionsForwarder(onError)(e)
        }
    }

    private fun current(onResult: (LocationResult) -> Unit, onError: (LocationResult.Error) -> Unit) {
        try {
            CurrentLocationRequest(this, CancellationTokenSource(), onResult, onError, NotAvailableForwarder(onResult))()
        } catch (e: SecurityException) {
            MissingPermissionsForwarder(onError)(e)
        }
    }

    private fun LocationPriority.toGms(): Int = when (this) {
        LocationPriority.HighAccuracy -> Priority.PRIORITY_HIGH_ACCURACY
        LocationPriority.BatterySaver -> Priority.PRIORITY_LOW_POWER
        LocationPriority.Normal -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
    }

    private companion object {
        const val DEFAULT_INTERVAL = 1000L
    }
}
