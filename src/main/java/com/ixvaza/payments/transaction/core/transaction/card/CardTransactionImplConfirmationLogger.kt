/*
 * Adapts a ConfirmationStep into a one-argument function that, given a LogElement, attaches a
 * CardTransactionImplConfirmationLoggerEntry for that step as a lower child and returns Unit.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.ConfirmationStep

import support.LambdaBase as FunctionBase
import kotlin.Unit

internal class CardTransactionImplConfirmationLogger(private val step: ConfirmationStep) :
    Function1<LogElement, Any>, FunctionBase(1) {
    override fun invoke(element: LogElement): Any {
        logChild(element)
        return Unit
    }

    private fun logChild(element: LogElement) {
        element.withLowerChild(CardTransactionImplConfirmationLoggerEntry(step))
    }
}
