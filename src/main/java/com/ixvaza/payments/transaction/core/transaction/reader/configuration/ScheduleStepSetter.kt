package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.GetReaderStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ReaderConfigurationStep
import support.MutableValueHolder

internal class ScheduleStepSetter(
    private val target: MutableValueHolder<ReaderConfigurationStep>
) : (GetReaderStep) -> Unit {
    
    override fun invoke(step: GetReaderStep) {
        target.value = step
    }
}
