package com.ixvaza.reader.model

/** State of a device scan. */
sealed class ScannerResult<out T> {

    class Idle<out T> : ScannerResult<T>()

    class Success<out T>(val list: List<T>, val isScanning: Boolean) : ScannerResult<T>()

    class Error(val type: ErrorType, val message: String? = null) : ScannerResult<Nothing>()

    sealed class ErrorType {
        object BluetoothIsOff : ErrorType()
        object BluetoothNotAvailable : ErrorType()
        object LocationIsOff : ErrorType()
        class PermissionNotGiven(val permissions: List<String>) : ErrorType()
    }
}
