package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStep
import support.ValueHolder

/**
 * Publishes the received [RequireReadModeStep] as the current step.
 *
 * @see RequireReadModeStep
 */
internal class RequireReadModeStepHandler(private val callable: ValueHolder<TransactionStep>) :
    (RequireReadModeStep) -> Unit {

    override fun invoke(step: RequireReadModeStep) {
        callable.setValue(step)
    }
}
