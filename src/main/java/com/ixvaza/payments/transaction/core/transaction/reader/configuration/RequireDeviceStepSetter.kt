package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ReaderConfigurationStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.RequireDeviceStep
import support.MutableValueHolder

internal class RequireDeviceStepSetter(
    private val target: MutableValueHolder<ReaderConfigurationStep>
) : (RequireDeviceStep) -> Unit {
    
    override fun invoke(step: RequireDeviceStep) {
        target.value = step
    }
}
