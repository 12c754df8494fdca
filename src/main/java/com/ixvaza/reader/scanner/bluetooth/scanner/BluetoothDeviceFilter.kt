/*
 * Defines a yes-or-no test on a Bluetooth device, returning true when the device is accepted.
 */
package com.ixvaza.reader.scanner.bluetooth.scanner

import android.bluetooth.BluetoothDevice

interface BluetoothDeviceFilter {
    fun isValid(device: BluetoothDevice): Boolean
}
