/*
 * Publishes a ConfigureReaderStep into the shared step LiveData, widened to the
 * ReaderConfigurationStep type that observers receive.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConfigureReaderStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ReaderConfigurationStep
import androidx.lifecycle.MutableLiveData

internal class ConfigureReaderStepForwarder(
    private val target: MutableLiveData<ReaderConfigurationStep>
) : (ConfigureReaderStep) -> Unit {
    override fun invoke(step: ConfigureReaderStep) {
        // Replaces whatever step was current, and setValue must run on the main thread.
        target.value = step
    }
}
