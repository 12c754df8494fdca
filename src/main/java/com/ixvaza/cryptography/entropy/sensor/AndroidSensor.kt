package com.ixvaza.cryptography.entropy.sensor

interface AndroidSensor {
    companion object {
        const val DEFAULT_TIMEOUT: Long = 1000
    }
    fun isAvailable(): Boolean
    /**
     * Suspending call; an omitted timeout falls back to DEFAULT_TIMEOUT, 1000.
     */
    suspend fun getData(timeout: Long = DEFAULT_TIMEOUT): FloatArray
}
