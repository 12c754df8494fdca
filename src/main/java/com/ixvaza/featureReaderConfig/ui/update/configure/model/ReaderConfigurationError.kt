package com.ixvaza.featureReaderConfig.ui.update.configure.model

/**
 * What can go wrong while updating a reader: the reader, the server's update, missing update data,
 * or the user asking to go back.
 */
sealed class ReaderConfigurationError {
    object ReaderError : ReaderConfigurationError()
    object RequestingBack : ReaderConfigurationError()
    object ServerUpdateError : ReaderConfigurationError()
    object UpdateDataUnavailable : ReaderConfigurationError()
}
