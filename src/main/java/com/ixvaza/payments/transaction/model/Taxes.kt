package com.ixvaza.payments.transaction.model

/** The taxes of the sale, itemized. */
data class Taxes(
    val breakDown: BreakDown,
) {
    data class BreakDown(val taxes: List<Tax>)
}
