package com.ixvaza.payments.transaction.transaction.card

import com.ixvaza.payments.transaction.model.TransactionData
import com.ixvaza.payments.transaction.model.transaction.CancelResponseData
import com.ixvaza.payments.transaction.model.transaction.PaymentResponseData
import com.ixvaza.payments.transaction.model.transaction.RefundResponseData
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.reader.model.card.TransactionCard

// Approved-transaction states of the card transaction flow:
// the base approved state that holds the card, and its cancel, refund and sale variants
// that each carry their confirmation and response data.
sealed class CardTransactionState {
    /**
     * Sealed, so a `when` over approved states is exhaustive only across Sale, Refund and Cancel;
     * adding a variant forces every such `when` to handle it. The card stays on the base so it can
     * be read without knowing the variant.
     */
    sealed class TransactionApproved(val cardData: TransactionCard) : CardTransactionState() {
        /**
         * Each variant narrows this to its own confirmation subtype, so a Sale can never carry a
         * Refund or Cancel confirmation.
         */
        abstract val confirmation: CardTransactionConfirmation

        /**
         * The card is passed up to the base rather than redeclared, keeping a single `cardData`
         * property.
         */
        class Sale(
            cardData: TransactionCard,
            override val confirmation: CardTransactionConfirmation.Sale,
            val paymentData: PaymentResponseData,
            val transactionData: TransactionData
        ) : TransactionApproved(cardData)

        class Refund(
            cardData: TransactionCard,
            override val confirmation: CardTransactionConfirmation.Refund,
            val refundData: RefundResponseData,
            val transactionData: TransactionData
        ) : TransactionApproved(cardData)

        class Cancel(
            cardData: TransactionCard,
            override val confirmation: CardTransactionConfirmation.Cancel,
            val cancelData: CancelResponseData,
            val transactionData: TransactionData
        ) : TransactionApproved(cardData)
    }

}
