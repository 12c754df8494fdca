/*
 * Data-binding adapter that sets a TextView's installment price text and color from two layout
 * attributes. With no financial rate, it shows the no-interest string in the exalted color.
 * Otherwise, it shows amountWithInterests formatted with its currency in the regular price color.
 */
package com.ixvaza.payments.additionaldata.installmentsImplementation.utils

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.ixvaza.payments.additionaldata.installmentsImplementation.R
import com.model.ixvaza.model.MaterialMoney

import androidx.core.content.ContextCompat
import o.InstallmentsFragment
import o.MoneyFormatter

@BindingAdapter(value = ["hasFinancialRate", "amountWithInterests"])
internal fun TextView.setText(
    hasFinancialRate: Boolean,
    amountWithInterests: MaterialMoney?
) {
    if (!hasFinancialRate) {
        text = context.getString(R.string.no_interest)
        setTextColor(
            ContextCompat.getColor(
                context,
                R.color.installments_item_price_exalted
            )
        )
        // Returning here keeps the no-interest text and color from being overwritten below.
        return
    }

    val moneyFormatter =
        InstallmentsFragment.JCERSAPublicKey<MoneyFormatter>(MoneyFormatter::class.java)
            .value

    // A null amount gives an empty text, but the regular price color is still applied.
    val formattedPrice =
        if (amountWithInterests != null) moneyFormatter.convertToStringWithCurrency(amountWithInterests) else ""

    text = formattedPrice

    setTextColor(
        ContextCompat.getColor(
            context,
            R.color.installments_item_price
        )
    )
}
