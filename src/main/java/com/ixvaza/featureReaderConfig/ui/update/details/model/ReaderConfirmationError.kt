package com.ixvaza.featureReaderConfig.ui.update.details.model

/**
 * What can stop the update confirmation: no Bluetooth, no reader found, the permission refused, or a
 * reader failure.
 */
sealed class ReaderConfirmationError {
    object BluetoothNotAvailable : ReaderConfirmationError()
    object NothingFound : ReaderConfirmationError()
    object PermissionNotGiven : ReaderConfirmationError()
    object ReaderError : ReaderConfirmationError()
}
