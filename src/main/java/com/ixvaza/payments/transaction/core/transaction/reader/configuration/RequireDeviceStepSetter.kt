/*
 * Callback that writes each RequireDeviceStep it is given into a ReaderConfigurationStep LiveData,
 * so observers of that LiveData receive it as the current step.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import androidx.lifecycle.MutableLiveData
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ReaderConfigurationStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.RequireDeviceStep

internal class RequireDeviceStepSetter(
    private val target: MutableLiveData<ReaderConfigurationStep>
) : (RequireDeviceStep) -> Unit {
    
    override fun invoke(step: RequireDeviceStep) {
        target.value = step
    }
}
