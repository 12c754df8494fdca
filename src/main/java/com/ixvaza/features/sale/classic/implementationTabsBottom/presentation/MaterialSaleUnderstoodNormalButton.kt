/*
 * Used where a dialog button is configured; getString throws IllegalStateException when the
 * fragment is not attached, so the builder must run while it is.
 */
package com.ixvaza.features.sale.classic.implementationTabsBottom.presentation

import com.ixvaza.features.sale.classic.implementationTabsBottom.R
import com.ixvaza.view.dialogs.genericAlert.DialogButtonBuilder
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog

/**
 * Configures a dialog button with the "understood" text and the normal style.
 */
internal class MaterialSaleUnderstoodNormalButton(private val fragment: MaterialSaleFragment) : Function1<DialogButtonBuilder, Unit> {
    override fun invoke(builder: DialogButtonBuilder) {
        builder.text = fragment.getString(R.string.understood)
        // Unlike MaterialSaleUnderstoodButton, this sets the style explicitly rather than relying
        // on the builder's default.
        builder.style = GenericAlertDialog.ButtonStyle.NORMAL
    }
}
