/*
 * Configures a dialog button to show the understood string and to clear the fragment's selected
 * payment method as its listener.
 */
package com.ixvaza.payments.methods.ui.fragment

import com.ixvaza.payments.methods.R
import com.ixvaza.view.dialogs.genericAlert.DialogButtonBuilder

internal class UnderstoodButtonBinder(
    private val fragment: PaymentMethodsFragment
) : (DialogButtonBuilder) -> Unit {
    override fun invoke(builder: DialogButtonBuilder) {
        builder.text =
            fragment.getString(
                R.string.understood
            )
        // A fresh ClearSelectionAction is built for each button this binds.
        builder.listener =
            ClearSelectionAction(
                fragment = fragment
            )
    }
}
