package com.ixvaza.cashout.automatic

import o.IntentBuilder

/**
 * Opens the automatic cash-out screens.
 */
interface AutomaticCashoutNavigation {
    fun automaticCashoutIntent(isActivate: Boolean): IntentBuilder
}
