package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.prepareForProcess.PrepareForProcessingStep
import support.ValueHolder

internal class PrepareStepSetter(private val target: ValueHolder<TransactionStep>) :
    Function1<PrepareForProcessingStep, Unit> {
    override fun invoke(step: PrepareForProcessingStep) {
        target.setValue(step)
    }
}
