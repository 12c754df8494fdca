package com.model.ixvaza.model

import android.app.Application
import model.DefaultCurrencyProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The money rules that the sale, tax and cashback screens rest on, with the app's own currencies.
 * Under Robolectric: the sums round through the device's locale (en-US), not the machine's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialMoneyTest {
    private val pesos = DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS")
    private val yen = DefaultCurrencyProvider.getInstance().getCurrencyFor("JPY")
    private val dollars = DefaultCurrencyProvider.getInstance().getCurrencyFor("USD")

    @Test
    fun aSaleTotalAddsToTheCentAndTheTaxShareComesOutOfATaxedTotal() {
        val cents = MaterialMoney(0.1, pesos) + MaterialMoney(0.2, pesos)
        assertEquals(0.3, cents.amount, 0.0)
        val total = cents + MaterialMoney(120.7, pesos)
        assertEquals(121.0, total.amount, 0.0)
        assertEquals(MaterialMoney(21.0, pesos), total.percentageOf(21.0, 21.0))
        assertEquals(MaterialMoney(363.0, pesos), total * 3)
        assertEquals(0, MaterialMoney(10.0, pesos).compareTo(MaterialMoney(10.0004, pesos)))
    }

    @Test
    fun aRefundLargerThanTheSaleLeavesNothingRatherThanANegativeAmount() {
        assertEquals(MaterialMoney(0.0, pesos), MaterialMoney(10.0, pesos) - MaterialMoney(15.0, pesos))
    }

    @Test
    fun amountsThatNoCurrencyCanHoldAreRefused() {
        assertThrows(IllegalArgumentException::class.java) { MaterialMoney(-1.0, pesos) }
        assertThrows(IllegalArgumentException::class.java) { MaterialMoney(10.5, yen) }
        assertThrows(IllegalArgumentException::class.java) { MaterialMoney(1.0, pesos) + MaterialMoney(1.0, dollars) }
        assertThrows(IllegalArgumentException::class.java) { MaterialMoney(1.0, pesos).percentage(101.0) }
    }

    @Test
    fun aCurrencyWithoutDecimalsRoundsItsSharesToAWholeAmount() {
        assertEquals(MaterialMoney(174.0, yen), MaterialMoney(1000.0, yen).percentageOf(21.0, 21.0))
        assertEquals(MaterialMoney(100.0, yen), MaterialMoney(999.0, yen).percentage(10.0))
    }
}
