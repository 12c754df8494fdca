/*
 * Writes two nested log entries built from the reader into the given log element. It then
 * publishes a new enablement-token reader step, created by the transaction's step factory, as the
 * current transaction state.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.connectReader.ConnectConfigurableReader

internal class CardTransactionImplUpdateHeadReaderStep(private val transactionState: MutableLiveData<Any>, private val transaction: CardTransactionImpl<*, *>, private val reader: ConnectConfigurableReader) : Function1<LogElement, Unit> {
    override fun invoke(logElement: LogElement) {
        logElement.withLowerChild(CardTransactionImplUpdateHeadReaderStepLowerChildLog(reader)).withChild(CardTransactionImplUpdateHeadReaderStepChildLog(reader))
        // The step gets the transaction's abort flag, a fresh value from newVersion() and its log
        // context factory; assigning value on MutableLiveData must happen on the main thread.
        transactionState.value = transaction.cardTransactionStepFactory.enablementTokenReaderStep(transaction.isTxAborted, transaction.newVersion(), reader, transaction.logContextFactory)
    }
}
