package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.DisconnectStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ReaderConfigurationStep
import support.MutableValueHolder

internal class DisconnectStepSetter(
    private val target: MutableValueHolder<ReaderConfigurationStep>
) : (DisconnectStep) -> Unit {
    
    override fun invoke(step: DisconnectStep) {
        target.value = step
    }
    
}
