/*
 * Converts between a tip amount and a tip percentage of one fixed total, treating any amount that
 * MaterialMoney.isInvalidAmount rejects as zero and rounding each result with NumberRounder.
 */
package com.ixvaza.featureSocialTip.presentation.customTip.main.utils

import com.model.ixvaza.model.MaterialMoney
import o.NumberRounder

class TipCalculator(private val totalAmount: MaterialMoney) {

    fun getTipPercentageEquivalentToTotalAmount(amount: MaterialMoney): Double {
        val tipValue = if (MaterialMoney.isInvalidAmount(amount.amount)) 0.0 else amount.amount
        val totalValue = if (!MaterialMoney.isInvalidAmount(totalAmount.amount)) totalAmount.amount else 0.0
        // With no sale amount to divide by, the tip is 0%.
        if (totalValue == 0.0) return 0.0
        // For example, a 5.0 tip on a 40.0 total gives 12.5 before rounding.
        return NumberRounder.round(tipValue / totalValue * 100.0)
    }

    fun getTipAmountEquivalentToTipPercentage(percentage: Int): MaterialMoney {
        val totalValue = if (MaterialMoney.isInvalidAmount(totalAmount.amount)) 0.0 else totalAmount.amount
        val tipAmount = NumberRounder.round(totalValue * percentage / 100.0)
        // The tip keeps the total's currency, so 15 percent of 40.0 gives a tip of 6.0.
        return MaterialMoney(amount = tipAmount, currency = totalAmount.currency)
    }
}
