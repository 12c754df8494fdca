/*
 * Retries configuration of the reader carried by a configuration error. It posts a new
 * RequireConfigurationStep with the shared aborted provider and a version taken when the retry
 * runs.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConfigureReaderStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.RequireConfigurationStep

internal class ConfigurationErrorRetry(
    private val impl: ReaderConfiguratorIntentImpl,
    private val error: ConfigureReaderStep.Error
) : () -> Unit {
    override fun invoke() {
        impl.requireConfigurationStep.postValue(RequireConfigurationStep(error.reader, impl.abortedProvider, impl.newVersion()))
    }
}
