/*
 * Forwards each RequireReadModeStep it is invoked with into a MutableLiveData of TransactionStep,
 * making it the latest value observers receive.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MutableLiveData
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStep

/**
 * Publishes the received [RequireReadModeStep] as the current step.
 *
 * @see RequireReadModeStep
 */
internal class RequireReadModeStepHandler(private val callable: MutableLiveData<TransactionStep>) :
    (RequireReadModeStep) -> Unit {

    /**
     * LiveData's setValue must be called on the main thread, so this handler must be invoked
     * there.
     */
    override fun invoke(step: RequireReadModeStep) {
        callable.setValue(step)
    }
}
