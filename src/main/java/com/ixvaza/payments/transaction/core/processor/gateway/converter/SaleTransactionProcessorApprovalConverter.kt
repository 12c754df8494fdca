/*
 * Converts a gateway sale response into the approved sale state. The card, confirmation and
 * transaction data are kept as given, and the response's authorization code is the one gateway
 * field carried forward, inside PaymentResponseData.
 */
package com.ixvaza.payments.transaction.core.processor.gateway.converter

import com.ixvaza.payments.transaction.model.TransactionData
import com.ixvaza.payments.transaction.model.gateway.GwSaleResponse
import com.ixvaza.payments.transaction.model.transaction.PaymentResponseData
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.reader.model.card.TransactionCard

/**
 * Bound to GwSaleResponse and a Sale confirmation, so only sale results reach this converter.
 */
class SaleTransactionProcessorApprovalConverter :
    TransactionProcessorApprovalConverter<GwSaleResponse, CardTransactionConfirmation.Sale> {
    override fun convertToTransactionResult(
        response: GwSaleResponse,
        card: TransactionCard,
        confirmation: CardTransactionConfirmation.Sale,
        transactionData: TransactionData
    ): CardTransactionState.TransactionApproved {
        // The authorization code becomes the payment data of the approved Sale state.
        return CardTransactionState.TransactionApproved.Sale(
            cardData = card,
            confirmation = confirmation,
            paymentData = PaymentResponseData(response.authorizationCode),
            transactionData = transactionData
        )
    }
}
