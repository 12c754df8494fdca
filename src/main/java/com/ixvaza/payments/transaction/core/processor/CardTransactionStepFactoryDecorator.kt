/*
 * Extends CardTransactionStepFactory with an init call that receives another
 * CardTransactionStepFactory instance.
 */
package com.ixvaza.payments.transaction.core.processor

import com.ixvaza.payments.transaction.core.transaction.card.step.CardTransactionStepFactory

interface CardTransactionStepFactoryDecorator : CardTransactionStepFactory {
    fun init(factory: CardTransactionStepFactory)

}
