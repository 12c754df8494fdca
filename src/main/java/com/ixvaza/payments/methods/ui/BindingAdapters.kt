/*
 * Binds the "type" layout attribute on a TextView, showing a distinct description for TAP_ON_PHONE
 * and a shared one for every other type.
 */
package com.ixvaza.payments.methods.ui

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ixvaza.payments.methods.R
import com.ixvaza.payments.methods.model.PaymentMethod

@BindingAdapter("type")
fun TextView.setPaymentMethodType(type: PaymentMethod.Type) {
    when (type) {
        PaymentMethod.Type.TAP_ON_PHONE -> setText(R.string.payment_method_disabled_top_description)
        else -> setText(R.string.payment_method_disabled_common_description)
    }
}
