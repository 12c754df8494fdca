package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.connectReader.ConnectReaderStep
import support.ValueHolder

/**
 * Publishes the received [ConnectReaderStep] as the current step.
 *
 * @see ConnectReaderStep
 */
internal class ConnectReaderStepHandler(private val callable: ValueHolder<TransactionStep>) :
    (ConnectReaderStep) -> Unit {

    override fun invoke(step: ConnectReaderStep) {
        callable.setValue(step)
    }
}
