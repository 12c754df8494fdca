/*
 * Forwards each ConnectReaderStep it is invoked with into a MutableLiveData of TransactionStep,
 * making it the latest value observers receive.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MutableLiveData
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.connectReader.ConnectReaderStep

/**
 * Publishes the received [ConnectReaderStep] as the current step.
 *
 * @see ConnectReaderStep
 */
internal class ConnectReaderStepHandler(private val callable: MutableLiveData<TransactionStep>) :
    (ConnectReaderStep) -> Unit {

    /**
     * LiveData's setValue must be called on the main thread, so invoke must run there.
     */
    override fun invoke(step: ConnectReaderStep) {
        callable.setValue(step)
    }
}
