/*
 * Picks Android drawable and string resource ids for a payment option kind. Card kinds pick their
 * resource by the first reader in the set, which must then be non-empty, because first() throws
 * NoSuchElementException.
 */
package com.ixvaza.payments.methods.model

import com.ixvaza.payments.methods.R
import com.model.ixvaza.model.reader.ReaderModel
import o.ReaderState as PaymentOptionKind

class PaymentTypeResourceFinder(private val readers: Set<ReaderModel>) {
    fun getIconResFor(optionKind: PaymentOptionKind): Int {
        return when {
            (optionKind == PaymentOptionKind.Card.Debit || optionKind == PaymentOptionKind.Card.Credit || optionKind == PaymentOptionKind.Card.AnyCard) -> {
                when (readers.first()) {
                    ReaderModel.SelderixSmartPos -> R.drawable.payment_method_card
                    else -> R.drawable.payment_option_reader
                }
            }

            // Qr is tested with is, so any Qr instance matches, while the other kinds are compared
            // with ==.
            optionKind is PaymentOptionKind.Qr -> R.drawable.payment_method_qr
            // Every kind not matched above, Cash included, gets the generic card icon.
            optionKind == PaymentOptionKind.Link -> R.drawable.payment_option_link

            else -> R.drawable.payment_option_card
        }
    }

    /**
     * Unlike the icon lookup, a kind without a branch throws NoWhenBranchMatchedException instead
     * of falling back to a default.
     */
    fun getNameResFor(optionKind: PaymentOptionKind): Int {
        return when {
            optionKind == PaymentOptionKind.Card.Credit ||
                optionKind == PaymentOptionKind.Card.Debit ||
                optionKind == PaymentOptionKind.Card.AnyCard -> {
                // As with the icon, the first reader in the set decides which card label is used.
                when (readers.first()) {
                    ReaderModel.SelderixSmartPos -> R.string.selderix_payment_option_reader
                    else -> R.string.payment_option_reader
                }
            }

            optionKind == PaymentOptionKind.Cash ->
                R.string.cobrar_efvo

            optionKind == PaymentOptionKind.Cashback ->
                R.string.cashback

            optionKind == PaymentOptionKind.Manual ->
                R.string.sale_credit_card

            optionKind == PaymentOptionKind.Link ->
                R.string.payment_option_link

            optionKind == PaymentOptionKind.PaymentWithId ->
                R.string.payment_with_id

            optionKind is PaymentOptionKind.Qr ->
                R.string.qr_code

            optionKind == PaymentOptionKind.TapOnPhone ->
                R.string.tap_on_phone

            else ->
                throw NoWhenBranchMatchedException()
        }
    }
}
