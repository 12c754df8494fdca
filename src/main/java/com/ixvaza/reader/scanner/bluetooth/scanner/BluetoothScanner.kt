/*
 * Listener-driven scan contract: start and stop take the listener concerned, and found devices
 * arrive with their RSSI.
 */
package com.ixvaza.reader.scanner.bluetooth.scanner

import android.bluetooth.BluetoothDevice

interface BluetoothScanner {
    var isScanning : Boolean
    val bluetoothIsOn: Boolean

    fun start(listener: BluetoothScannerListener)
    fun stop(listener: BluetoothScannerListener)
    interface BluetoothScannerListener {
        fun onDeviceFound(device: BluetoothDevice, rssi: Int)
    }
}
