package com.ixvaza.featureSocialTip.presentation.main.view

import com.ixvaza.featureSocialTip.presentation.customTip.main.model.TipConfigurationModel
import com.ixvaza.featureSocialTip.presentation.main.model.ChipTipModel
import com.ixvaza.featureSocialTip.presentation.main.model.TaxDetailModel
import com.ixvaza.featureSocialTip.presentation.main.model.TotalAmountWithTipModel
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import o.Currency2

/**
 * What the tip screen shows and where it goes: the tip options, the taxes, the totals, the custom
 * tip screen, or the checkout of the sale (skipping the tip or with it).
 */
sealed class TipViewState {
    class ShowTipInformation(val tipChips: List<ChipTipModel>) : TipViewState()

    class ShowTaxInformation(val totalTaxAmount: String, val taxDetails: List<TaxDetailModel>) : TipViewState()

    class ShowTotalAmountWithTip(val amountWithTip: TotalAmountWithTipModel) : TipViewState()

    object ShowAmountWithoutTip : TipViewState()

    class NavigateToCustomTip(val currency: Currency2, val tipConfiguration: TipConfigurationModel) : TipViewState()

    class NavigateToSaleCheckout(
        val loginData: MaterialLoginData,
        val saleCart: MaterialSaleCart,
        val facturator: Facturator,
        val isSkip: Boolean
    ) : TipViewState()
}
