/*
 * Supplies the automatic cash-out entry point by returning the intent builder taken from
 * AutomaticCashOutActivity.
 */
package com.ixvaza.cashout.automatic.navigation

import com.ixvaza.cashout.automatic.AutomaticCashoutNavigation
import com.ixvaza.cashout.automatic.presentation.AutomaticCashOutActivity

class ToAutomaticCashoutNavigation: AutomaticCashoutNavigation {

    override fun automaticCashoutIntent(isActivate: Boolean) =
        AutomaticCashOutActivity.intentBuilder
}
