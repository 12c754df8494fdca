/*
 * Publishes a ConnectReaderStep into the shared step LiveData as the current
 * ReaderConfigurationStep.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConnectReaderStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ReaderConfigurationStep
import androidx.lifecycle.MutableLiveData

internal class ConnectReaderStepForwarder(
    private val target: MutableLiveData<ReaderConfigurationStep>
) : (ConnectReaderStep) -> Unit {
    override fun invoke(step: ConnectReaderStep) {
        // Overwrites the previous step, so observers see only the latest value, and setValue must
        // run on the main thread.
        target.value = step
    }
}
