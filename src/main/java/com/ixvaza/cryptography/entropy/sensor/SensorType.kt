package com.ixvaza.cryptography.entropy.sensor

import android.hardware.Sensor

/** The device sensors whose readings can feed the entropy pool, with their Android sensor type. */
enum class SensorType(val value: Int) {
    ACCELEROMETER(Sensor.TYPE_ACCELEROMETER),
    GYROSCOPE(Sensor.TYPE_GYROSCOPE),
    MAGNETIC_FIELD(Sensor.TYPE_MAGNETIC_FIELD)
}
