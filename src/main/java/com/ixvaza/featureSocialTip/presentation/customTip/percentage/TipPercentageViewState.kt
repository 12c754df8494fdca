package com.ixvaza.featureSocialTip.presentation.customTip.percentage

import com.model.ixvaza.model.MaterialMoney

/**
 * What the custom tip percentage page shows: the percentage typed with its amount, and the warning
 * when it is over the allowed maximum.
 */
sealed class TipPercentageViewState {
    class ShowTipPercentageWithAmountTip(val percentageTip: Int, val tipAmount: MaterialMoney) : TipPercentageViewState()

    class ShowExcessivePercentageAlert(val percentage: Int) : TipPercentageViewState()

    object HideExcessivePercentageAlert : TipPercentageViewState()
}
