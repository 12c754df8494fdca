/*
 * Converts a failed configure step into a recoverable error state on the given live data, choosing
 * the error kind and retry path from the reader error type. Invalid configuration and
 * configuration errors retry configuration of the same reader. Connection errors send the flow
 * back to device selection, and every other type is reported as an internal error that also
 * retries configuration. Each retry is wrapped in OneTimeFunction0 with a version taken when the
 * state is built.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.function.OneTimeFunction0
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConfigureReaderStep
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorError
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorState
import com.ixvaza.reader.model.operation.ReaderErrorType

internal class ConfigureReaderErrorHandler(
    private val liveState: MutableLiveData<ReaderConfiguratorState>,
    private val impl: ReaderConfiguratorIntentImpl
) : (ConfigureReaderStep.Error) -> Unit {
    override fun invoke(error: ConfigureReaderStep.Error) {
        handleError(error)
    }

    fun handleError(e: ConfigureReaderStep.Error) {
        // A null message becomes an empty string, so error kinds that carry text always get a
        // non-null value.
        val message = e.error.message.orEmpty()
        when (e.error.type) {
            ReaderErrorType.ConfigurationInvalid -> {
                liveState.value = ReaderConfiguratorState.RecoverableError(
                    impl.abortedProvider,
                    ReaderConfiguratorError.InvalidConfiguration(message),
                    OneTimeFunction0(impl.newVersion(), InvalidConfigurationRetry(impl, e))
                )
            }

            ReaderErrorType.ConfigurationError -> {
                liveState.value = ReaderConfiguratorState.RecoverableError(
                    impl.abortedProvider,
                    ReaderConfiguratorError.ConfigurationError(message),
                    OneTimeFunction0(impl.newVersion(), ConfigurationErrorRetry(impl, e))
                )
            }

            // A connection error is reported as a configuration error, but its retry restarts from
            // device selection instead of reconfiguring the same reader.
            ReaderErrorType.ConnectionError -> {
                liveState.value = ReaderConfiguratorState.RecoverableError(
                    impl.abortedProvider,
                    ReaderConfiguratorError.ConfigurationError(message),
                    OneTimeFunction0(impl.newVersion(), ConnectionErrorRetry(impl))
                )
            }

            else -> {
                // Any type not matched above lands here, including message-less failures, and
                // retries configuration of the same reader.
                liveState.value = ReaderConfiguratorState.RecoverableError(
                    impl.abortedProvider,
                    ReaderConfiguratorError.InternalError,
                    OneTimeFunction0(impl.newVersion(), InternalErrorRetry(impl, e))
                )
            }
        }
    }
}
