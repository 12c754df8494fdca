package utils

import androidx.databinding.BindingAdapter
import com.ixvaza.view.text.AmountEditText
import o.Currency2

/**
 * Binds the XML "currency" attribute; a null currency is passed straight to the currency property.
 */
@BindingAdapter("currency")
internal fun bindPaymentButtonTotal(amountEditText: AmountEditText, currency: Currency2?) {
    amountEditText.currency = currency
}
