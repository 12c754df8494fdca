/*
 * Creates a new prefix filter on each call; nothing is cached or shared.
 */
package com.ixvaza.reader.scanner.bluetooth.scanner

class BluetoothDeviceFilterPrefixFactory {

    fun createBluetoothDeviceFilterPrefix(prefix: String) =
        BluetoothDeviceFilterPrefix(prefix)
}
