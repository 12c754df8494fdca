/*
 * Publishes a RequireConfigurationStep into the shared step LiveData, where it replaces the
 * current ReaderConfigurationStep.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ReaderConfigurationStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.RequireConfigurationStep
import androidx.lifecycle.MutableLiveData

internal class RequireConfigurationStepForwarder(
    private val target: MutableLiveData<ReaderConfigurationStep>
) : (RequireConfigurationStep) -> Unit {
    override fun invoke(step: RequireConfigurationStep) {
        // Direct assignment uses setValue, so invoke this from the main thread.
        target.value = step
    }
}
