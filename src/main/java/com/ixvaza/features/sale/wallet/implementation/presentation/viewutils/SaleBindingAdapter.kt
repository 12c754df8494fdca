/*
 * Data-binding adapters for sale views: one passes a total on to a PaymentButton, the other picks
 * the icon of the input-mode button.
 */
package com.ixvaza.features.sale.wallet.implementation.presentation.viewutils

import android.widget.ImageButton
import androidx.databinding.BindingAdapter
import com.ixvaza.features.sale.model.SaleInputMode
import com.ixvaza.features.sale.views.PaymentButton
import com.ixvaza.features.sale.wallet.implementation.R
import com.model.ixvaza.model.MaterialMoney

@BindingAdapter("total")
fun bindPaymentButtonTotal(paymentButton: PaymentButton, total: MaterialMoney?) {
    // A null total leaves the button's current total unchanged.
    total?.let { paymentButton.setTotal(it) }
}

@BindingAdapter("saleInputMode")
fun bindSaleInputTypeButton(imageButton: ImageButton, saleInputMode: SaleInputMode?) {
    // A null mode, or any mode not matched here, leaves the current image in place.
    when (saleInputMode) {
        SaleInputMode.Manual -> imageButton.setImageResource(R.drawable.tab_catalog)
        SaleInputMode.Inventory -> imageButton.setImageResource(R.drawable.keyboard_selected)
        else -> {}
    }
}
