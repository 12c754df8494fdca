/*
 * Lets data binding set the view's listener through an onSignedStateChange layout attribute.
 */
@file:JvmName("SignatureViewKt")

package com.ixvaza.view.signatureview

import androidx.databinding.BindingAdapter

@BindingAdapter("onSignedStateChange")
fun onSignedStateChange(view: SignatureView, listener: SignatureView.OnSignedStateChange) {
    view.onSignedStateChange = listener
}
