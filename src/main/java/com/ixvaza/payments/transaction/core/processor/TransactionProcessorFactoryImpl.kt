/*
 * Builds a TransactionProcessor for one GatewayTransactionData value, choosing the processor class
 * by the data's subtype. create passes that processor the matching operation service, the data
 * itself, the caller's time zone and the one handler held by the factory, so every processor built
 * shares that handler.
 */
package com.ixvaza.payments.transaction.core.processor

import com.ixvaza.payments.transaction.core.processor.gateway.GatewayTransactionDataHandler
import com.ixvaza.payments.transaction.core.processor.gateway.GatewayTransactionProcessorCancel
import com.ixvaza.payments.transaction.core.processor.gateway.GatewayTransactionProcessorRefund
import com.ixvaza.payments.transaction.core.processor.gateway.GatewayTransactionProcessorSale
import com.ixvaza.payments.transaction.core.service.GatewayCancelService
import com.ixvaza.payments.transaction.core.service.GatewayRefundService
import com.ixvaza.payments.transaction.core.service.GatewaySaleService
import com.ixvaza.payments.transaction.processor.TransactionProcessor
import com.ixvaza.payments.transaction.processor.TransactionProcessorFactory
import com.ixvaza.payments.transaction.processor.gateway.GatewayTransactionData
import java.util.TimeZone

/**
 * Holds one service per operation; create hands each service only to the processor of its own
 * kind.
 */
class TransactionProcessorFactoryImpl(
    private val sale: GatewaySaleService,
    private val refund: GatewayRefundService,
    private val cancel: GatewayCancelService,
    private val handler: GatewayTransactionDataHandler
) : TransactionProcessorFactory {

    override fun create(
        data: GatewayTransactionData,
        timeZone: TimeZone
    ): TransactionProcessor<*> {
        // Without an else branch, this when expression must cover every GatewayTransactionData
        // subtype, so a new subtype needs its own branch here.
        return when (data) {
            is GatewayTransactionData.Sale -> GatewayTransactionProcessorSale(sale, data, timeZone, handler)
            is GatewayTransactionData.Refund -> GatewayTransactionProcessorRefund(refund, data, timeZone,handler)
            is GatewayTransactionData.Cancel -> GatewayTransactionProcessorCancel(cancel , data, timeZone, handler)
        }
    }

}
