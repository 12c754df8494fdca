/*
 * Callback that sets each GetReaderStep it receives as the current value of a
 * ReaderConfigurationStep LiveData.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import androidx.lifecycle.MutableLiveData
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.GetReaderStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ReaderConfigurationStep

internal class ScheduleStepSetter(
    private val target: MutableLiveData<ReaderConfigurationStep>
) : (GetReaderStep) -> Unit {
    
    override fun invoke(step: GetReaderStep) {
        // Stored through the supertype; setValue requires the main thread.
        target.value = step
    }
}
