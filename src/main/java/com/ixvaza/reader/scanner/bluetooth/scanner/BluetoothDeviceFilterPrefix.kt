/*
 * Accepts a device whose name begins with the constructor's prefix, using case-sensitive
 * String.startsWith.
 */
package com.ixvaza.reader.scanner.bluetooth.scanner

import android.bluetooth.BluetoothDevice

class BluetoothDeviceFilterPrefix(private val prefix: String) : BluetoothDeviceFilter {


    override fun isValid(device: BluetoothDevice): Boolean {
        return device.name.startsWith(prefix)
    }
}
