/*
 * Converts a gateway cancel response into the approved cancel state. The card, confirmation and
 * transaction data pass through unchanged, and only the response's authorization code is copied,
 * wrapped in CancelResponseData.
 */
package com.ixvaza.payments.transaction.core.processor.gateway.converter

import com.ixvaza.payments.transaction.model.TransactionData
import com.ixvaza.payments.transaction.model.gateway.GwCancelResponse
import com.ixvaza.payments.transaction.model.transaction.CancelResponseData
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.reader.model.card.TransactionCard

/**
 * The generic arguments tie this converter to GwCancelResponse and a Cancel confirmation, so a
 * sale or refund confirmation cannot be passed in.
 */
class CancelTransactionProcessorApprovalConverter :
    TransactionProcessorApprovalConverter<GwCancelResponse, CardTransactionConfirmation.Cancel> {

    override fun convertToTransactionResult(
        response: GwCancelResponse,
        card: TransactionCard,
        confirmation: CardTransactionConfirmation.Cancel,
        transactionData: TransactionData
    ): CardTransactionState.TransactionApproved =
        CardTransactionState.TransactionApproved.Cancel(
            cardData = card,
            confirmation = confirmation,
            cancelData = CancelResponseData(response.authorizationCode),
            transactionData = transactionData
        )
}
