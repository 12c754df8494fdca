/*
 * Sets a dialog button builder's text to the fragment's localized "understood" string and leaves
 * every other builder setting as it is; getString needs the fragment attached.
 */
package com.ixvaza.features.sale.classic.implementationTabsBottom.presentation

import com.ixvaza.features.sale.classic.implementationTabsBottom.R
import com.ixvaza.view.dialogs.genericAlert.DialogButtonBuilder

internal class MaterialSaleUnderstoodButton(private val fragment: MaterialSaleFragment) : Function1<DialogButtonBuilder, Unit> {
    override fun invoke(builder: DialogButtonBuilder) {
        builder.text = fragment.getString(R.string.understood)
    }
}
