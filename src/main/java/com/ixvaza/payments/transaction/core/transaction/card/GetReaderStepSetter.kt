package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.getReader.GetReaderStep
import support.ValueHolder

internal class GetReaderStepSetter(private val target: ValueHolder<TransactionStep>) :
    Function1<GetReaderStep, Unit> {
    override fun invoke(step: GetReaderStep) {
        target.setValue(step)
    }
}
