package com.ixvaza.featureReaderConfig.ui.update.details.model

/**
 * What can go wrong while reading a reader's details: the server or the reader.
 */
sealed class ReaderDetailsError {
    object ServerError : ReaderDetailsError()
    object ReaderError : ReaderDetailsError()
}
