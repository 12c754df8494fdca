/*
 * Converts a gateway refund response into the approved refund state. The card, confirmation and
 * transaction data pass through as given, and the response's authorization code is the only field
 * taken from the gateway, stored in RefundResponseData.
 */
package com.ixvaza.payments.transaction.core.processor.gateway.converter

import com.ixvaza.payments.transaction.model.TransactionData
import com.ixvaza.payments.transaction.model.gateway.GwRefundResponse
import com.ixvaza.payments.transaction.model.transaction.RefundResponseData
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.reader.model.card.TransactionCard

/**
 * Typed to GwRefundResponse and a Refund confirmation, so the compiler rejects mismatched
 * confirmation kinds.
 */
class RefundTransactionProcessorApprovalConverter :
    TransactionProcessorApprovalConverter<GwRefundResponse, CardTransactionConfirmation.Refund> {
    override fun convertToTransactionResult(
        response: GwRefundResponse,
        card: TransactionCard,
        confirmation: CardTransactionConfirmation.Refund,
        transactionData: TransactionData
    ): CardTransactionState.TransactionApproved {
        // Builds the Refund subtype and returns it as the common approved state.
        return CardTransactionState.TransactionApproved.Refund(
            cardData = card,
            confirmation = confirmation,
            refundData = RefundResponseData(response.authorizationCode),
            transactionData = transactionData
        )
    }
}
