package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.ConfirmationStep
import support.ValueHolder

internal class ConfirmationStepSetter(private val target: ValueHolder<TransactionStep>) :
    Function1<ConfirmationStep, Unit> {
    override fun invoke(step: ConfirmationStep) {
        target.setValue(step)
    }
}
