package com.ixvaza.featureReaderConfig.ui.update.lookup.model

/**
 * What can go wrong while looking for readers: Bluetooth, none found, or the reader could not be
 * built.
 */
sealed class ReaderLookupError {
    object BluetoothError : ReaderLookupError()
    object NoReadersFound : ReaderLookupError()
    object ReaderCreationError : ReaderLookupError()
}
