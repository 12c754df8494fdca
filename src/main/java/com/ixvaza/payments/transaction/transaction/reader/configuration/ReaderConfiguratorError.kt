package com.ixvaza.payments.transaction.transaction.reader.configuration

/** Why configuring the reader failed. */
sealed class ReaderConfiguratorError {
    object InvalidDevice : ReaderConfiguratorError()
    object ConnectionFailed : ReaderConfiguratorError()
    object InternalError : ReaderConfiguratorError()
    object Aborted : ReaderConfiguratorError()
    data class InvalidConfiguration(val message: String?) : ReaderConfiguratorError()
    data class ConfigurationError(val message: String?) : ReaderConfiguratorError()
}
