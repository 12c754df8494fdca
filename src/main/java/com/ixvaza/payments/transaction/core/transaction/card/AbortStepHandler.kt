package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.utils.viewModel.TriggeredEvent
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.abort.AbortStep
import com.ixvaza.reader.reader.Reader

/**
 * Emits the abort step built for the given reader through the event.
 *
 * @see TriggeredEvent
 * @see CardTransactionImpl
 * @see TransactionStep
 * @see Reader
 */
internal class AbortStepHandler(
    private val event: TriggeredEvent<AbortStep>,
    private val transaction: CardTransactionImpl<*, *>,
) : (TransactionStep, Reader) -> Unit {

    override fun invoke(step: TransactionStep, reader: Reader) {
        event.value = transaction.cardTransactionStepFactory.abortStep(reader)
    }
}
