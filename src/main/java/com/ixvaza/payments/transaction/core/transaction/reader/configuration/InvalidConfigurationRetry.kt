/*
 * Retries configuration of the same reader after an invalid configuration error by posting a new
 * RequireConfigurationStep. Its version is taken when the retry runs, not when the error is
 * handled.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConfigureReaderStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.RequireConfigurationStep

internal class InvalidConfigurationRetry(
    private val impl: ReaderConfiguratorIntentImpl,
    private val error: ConfigureReaderStep.Error
) : () -> Unit {
    override fun invoke() {
        impl.requireConfigurationStep.postValue(RequireConfigurationStep(error.reader, impl.abortedProvider, impl.newVersion()))
    }
}
