/*
 * Closed set of scan outcomes; because the class is sealed, a when over it can cover every case
 * without an else branch.
 */
package com.ixvaza.payments.scanner

import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.model.device.Device

sealed class ScanningState {
    object Scanning : ScanningState()
    /**
     * The device list here may be null, unlike in FoundDevices, so readers must handle that case.
     */
    class StillScanning(val devices: List<Device>?) : ScanningState()
    class FoundDevices(val devices: List<Device>) : ScanningState()
    class FoundLinkedDevice(val device: Device) : ScanningState()
    class Error(val type: ScannerResult.ErrorType, val message: String?) : ScanningState()
    object NoResults : ScanningState()
    object Idle : ScanningState()
}
