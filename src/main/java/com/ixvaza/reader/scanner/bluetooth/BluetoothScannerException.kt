package com.ixvaza.reader.scanner.bluetooth

/** Why a Bluetooth scan could not start. */
sealed class BluetoothScannerException : Exception() {
    class BluetoothIsOff : BluetoothScannerException()
    class LocationIsOff : BluetoothScannerException()
    class AdapterNotFound : BluetoothScannerException()
    class LowEnergyAdapterNotFound : BluetoothScannerException()
}
