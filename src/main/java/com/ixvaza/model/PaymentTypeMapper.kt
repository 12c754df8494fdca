/*
 * Maps a payment-type object to a string resource id by its runtime ReaderState type.
 */
package com.ixvaza.model

import com.ixvaza.mpossdk.R
import o.ReaderState

object PaymentTypeMapper {

    fun getPaymentTypeName(paymentType: Any?): Int {
        // The branches are tested top to bottom, so the first matching subtype wins, and null or
        // any unlisted type falls through to no_payment_type.
        return when (paymentType) {
            is ReaderState.Cash -> R.string.cash
            is ReaderState.Card.Debit -> R.string.debit
            is ReaderState.Card.Credit -> R.string.credit
            is ReaderState.Card.AnyCard -> R.string.any_card
            is ReaderState.Cashback -> R.string.cashback
            is ReaderState.Manual -> R.string.manual
            is ReaderState.Link -> R.string.link_de_pago
            is ReaderState.PaymentWithId -> R.string.payment_with_id
            is ReaderState.Qr -> R.string.qr_code
            is ReaderState.TapOnPhone -> R.string.tap_on_phone
            else -> R.string.no_payment_type
        }
    }

}
