/*
 * Contract for finding reader devices: start and stop scanning, observe the scanning state, and
 * publish the selected device through LiveData.
 */
package com.ixvaza.feature.sdkpublic.device

import androidx.lifecycle.LiveData
import com.ixvaza.payments.scanner.ScanningState
import com.ixvaza.reader.model.device.Device

interface DeviceProviderInterface {

    /**
     * Defaults to an empty query and a 10000 ms timeout.
     */
    fun startScanning(query: String = "", timeoutMs: Long = 10000L)
    fun stopScanning()
    val scanningState: LiveData<ScanningState>

    fun selectDevice(device: Device)
    val selectedDevice: LiveData<Device>

    companion object
}
