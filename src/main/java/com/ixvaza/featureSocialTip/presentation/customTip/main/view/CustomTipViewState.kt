/*
 * States the view reacts to: the confirm button is enabled or disabled, or navigation carries the
 * chosen tip amount.
 */
package com.ixvaza.featureSocialTip.presentation.customTip.main.view

import com.model.ixvaza.model.MaterialMoney

sealed class CustomTipViewState {
    object EnableConfirmButton : CustomTipViewState()
    object DisableConfirmButton : CustomTipViewState()
    data class NavigateToTip(
        val tipAmount: MaterialMoney
    ) : CustomTipViewState()
}
