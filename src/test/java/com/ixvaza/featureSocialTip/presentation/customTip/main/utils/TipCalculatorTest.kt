package com.ixvaza.featureSocialTip.presentation.customTip.main.utils

import com.model.ixvaza.model.MaterialMoney
import o.Currency2
import org.junit.Assert.assertEquals
import org.junit.Test

/** Custom tip (its calculator): a tip amount's percentage of the sale, with no sale amount to divide by. */
class TipCalculatorTest {

    private val ars = Currency2("ARS")

    @Test
    fun aTipOnASaleOfZeroIsZeroPercent() {
        val calculator = TipCalculator(MaterialMoney(0.0, ars))
        assertEquals(0.0, calculator.getTipPercentageEquivalentToTotalAmount(MaterialMoney(5.0, ars)), 0.0)
        assertEquals(0.0, calculator.getTipPercentageEquivalentToTotalAmount(MaterialMoney(0.0, ars)), 0.0)
    }
}
