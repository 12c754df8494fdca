/*
 * Builds the CardTransactionStepFactory as a chain, with a CardTransactionStepFactoryImpl at the
 * core wrapped in turn by every registered CardTransactionStepFactoryDecorator.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.core.processor.CardTransactionStepFactoryDecorator
import com.ixvaza.payments.transaction.core.transaction.card.step.CardTransactionStepFactory
import com.ixvaza.payments.transaction.core.transaction.card.step.CardTransactionStepFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CardTransactionStepFactoryDefinition: Scope.(ParametersHolder) -> CardTransactionStepFactory =
    {
        val decorators = getAll<CardTransactionStepFactoryDecorator>()
        var processorFactory: CardTransactionStepFactory = CardTransactionStepFactoryImpl()

        // Each registered decorator wraps the factory built so far
        decorators.forEach {
            // init must receive the current inner factory before the reassignment below, or the
            // decorator would be handed itself.
            it.init(processorFactory)
            // With decorators A then B from getAll, B wraps A, which wraps the impl; with none,
            // the plain impl is returned.
            processorFactory = it
        }
        processorFactory
    }
