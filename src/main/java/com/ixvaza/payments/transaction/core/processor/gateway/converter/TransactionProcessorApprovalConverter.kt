package com.ixvaza.payments.transaction.core.processor.gateway.converter

import com.ixvaza.payments.transaction.model.TransactionData
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.reader.model.card.TransactionCard

fun interface TransactionProcessorApprovalConverter<T, U : CardTransactionConfirmation> {

    /**
     * Converts the [response] of a transaction made by the processor into the app format approved
     * It can be used for all types of transaction response
     */
    fun convertToTransactionResult(
        response: T,
        card: TransactionCard,
        confirmation: U,
        transactionData: TransactionData
    ): CardTransactionState.TransactionApproved
}
