/*
 * Builds the TransactionProcessorFactory, starting from a TransactionProcessorFactoryImpl backed
 * by the gateway sale, refund and cancel services plus the data handler. It then wraps that
 * factory with every registered TransactionProcessorFactoryDecorator. Callers receive the
 * outermost decorator, or the plain impl when no decorator is registered.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.core.processor.TransactionProcessorFactoryImpl
import com.ixvaza.payments.transaction.core.processor.gateway.GatewayTransactionDataHandler
import com.ixvaza.payments.transaction.core.service.GatewayCancelService
import com.ixvaza.payments.transaction.core.service.GatewayRefundService
import com.ixvaza.payments.transaction.core.service.GatewaySaleService
import com.ixvaza.payments.transaction.processor.TransactionProcessorFactory
import com.ixvaza.payments.transaction.processor.TransactionProcessorFactoryDecorator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TransactionProcessorFactoryDefinition: Scope.(ParametersHolder) -> TransactionProcessorFactory =
    {
        val decorators = getAll<TransactionProcessorFactoryDecorator>()
        var processorFactory: TransactionProcessorFactory = TransactionProcessorFactoryImpl(
            sale = get<GatewaySaleService>(),
            refund = get<GatewayRefundService>(),
            cancel = get<GatewayCancelService>(),
            handler = get<GatewayTransactionDataHandler>()
        )
        // Each registered decorator wraps the factory built so far
        decorators.forEach {
            // init must see the previous factory before processorFactory is reassigned; swapping
            // these two lines would hand each decorator itself.
            it.init(processorFactory)
            // Decorators apply in getAll order, so the last one listed ends up outermost.
            processorFactory = it
        }
        processorFactory
    }
