/*
 * Declares a factory that builds a transaction processor from gateway data and a time zone, or
 * returns null.
 */
package com.ixvaza.payments.transaction.processor

import com.ixvaza.payments.transaction.processor.gateway.GatewayTransactionData
import java.util.TimeZone

interface TransactionProcessorFactory {
    fun create(
        gatewayTransactionData: GatewayTransactionData,
        currentTimeZone: TimeZone,
    ): TransactionProcessor<*>?
}
