/*
 * Supplies the possibly null Bluetooth adapter and the scan settings.
 */
package com.ixvaza.reader.scanner.bluetooth.scanner

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanSettings

interface BluetoothService {
    val bluetoothAdapter: BluetoothAdapter?
    val scanSettings: ScanSettings
}
