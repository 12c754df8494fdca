/*
 * Receives sensor events for AndroidSensorImpl.getData, passes the first event's values to the
 * suspended caller, and then unregisters itself.
 */
package com.ixvaza.cryptography.entropy.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.coroutines.Continuation

class GetDataListener internal constructor(
    private val continuation: Continuation<FloatArray>,
    private val sensorImpl: AndroidSensorImpl
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event is ignored, so the coroutine stays suspended until the next event arrives.
        val values = event?.values ?: return
        continuation.resumeWith(Result.success(values))
        sensorImpl.sensorManager.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
