/*
 * Callback that publishes each DisconnectStep it receives as the current step in the
 * ReaderConfigurationStep LiveData it wraps.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import androidx.lifecycle.MutableLiveData
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.DisconnectStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ReaderConfigurationStep

internal class DisconnectStepSetter(
    private val target: MutableLiveData<ReaderConfigurationStep>
) : (DisconnectStep) -> Unit {
    
    override fun invoke(step: DisconnectStep) {
        // Replaces any earlier step and requires the main thread.
        target.value = step
    }
    
}
