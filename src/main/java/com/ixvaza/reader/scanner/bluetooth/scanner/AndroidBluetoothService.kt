package com.ixvaza.reader.scanner.bluetooth.scanner

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanSettings

/** The Bluetooth of the device this runs on. */
class AndroidBluetoothService : BluetoothService {
    override val bluetoothAdapter: BluetoothAdapter?
        get() = BluetoothAdapter.getDefaultAdapter()

    override val scanSettings: ScanSettings
        get() = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
}
