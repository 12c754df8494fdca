package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.requireEnablementTokenReader.RequireEnablementTokenReaderStep
import support.ValueHolder

internal class EnablementTokenStepSetter(private val target: ValueHolder<TransactionStep>) : Function1<RequireEnablementTokenReaderStep, Unit> {
    override fun invoke(step: RequireEnablementTokenReaderStep) {
        target.setValue(step)
    }
}
