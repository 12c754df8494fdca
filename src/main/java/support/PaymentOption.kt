/*
 * Serializable payment option whose paymentType string maps to a card kind for ReaderState.
 */
package support

import java.io.Serializable
import o.ReaderState
import o.Store

class PaymentOption(
        @JvmField val id: Int,
        @JvmField val name: String,
        @JvmField val title: String,
        @JvmField val paymentType: String,
        @JvmField val stores: ArrayList<Store>
) : Serializable {
    /**
     * CASHBACK and DEBIT_CARD both give Debit, CREDIT_CARD gives Credit and CARD gives AnyCard;
     * any other string, including other letter case, throws IllegalArgumentException.
     */
    fun paymentOption(): ReaderState.Card {
        return when (paymentType) {
            "CASHBACK", "DEBIT_CARD" -> ReaderState.Card.Debit
            "CREDIT_CARD" -> ReaderState.Card.Credit
            "CARD" -> ReaderState.Card.AnyCard
            else -> throw IllegalArgumentException("$paymentType isn't a known paymentType.Card")
        }
    }

    companion object
}
