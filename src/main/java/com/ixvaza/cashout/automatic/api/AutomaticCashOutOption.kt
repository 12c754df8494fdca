package com.ixvaza.cashout.automatic.api

/**
 * Whether the balance is withdrawn automatically.
 */
data class AutomaticCashOutOption(val enabled: Boolean)
