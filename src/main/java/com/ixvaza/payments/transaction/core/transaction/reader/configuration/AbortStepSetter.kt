/*
 * Turns a step-and-reader callback into an abort signal, published on the triggered event given at
 * construction.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.cps.utils.viewModel.TriggeredEvent
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.AbortStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ReaderConfigurationStep
import com.ixvaza.reader.reader.Reader

internal class AbortStepSetter(
    private val event: TriggeredEvent<AbortStep>
) : (ReaderConfigurationStep, Reader?) -> Unit {
    override fun invoke(step: ReaderConfigurationStep, reader: Reader?) {
        // The step argument is ignored, and a null reader goes into AbortStep unchanged.
        event.value = AbortStep(reader)
    }
}
