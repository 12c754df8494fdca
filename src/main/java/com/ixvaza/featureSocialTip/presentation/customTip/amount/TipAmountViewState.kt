package com.ixvaza.featureSocialTip.presentation.customTip.amount

import com.model.ixvaza.model.MaterialMoney

/**
 * What the custom tip amount page shows: the amount typed with its percentage of the sale, and the
 * warning when it is over the allowed maximum.
 */
sealed class TipAmountViewState {
    class ShowTipAmountWithPercentage(val tipAmount: MaterialMoney, val percentageTip: Double) : TipAmountViewState()

    class ShowExcessiveAmountAlert(val excessiveAmount: MaterialMoney) : TipAmountViewState()

    object HideExcessiveAmountAlert : TipAmountViewState()
}
