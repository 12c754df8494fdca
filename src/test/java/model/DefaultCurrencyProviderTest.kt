package model

import com.ixvaza.cps.model.model.MaterialCurrency
import o.AmountFormatter
import o.Currency2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

/** History refunds and the sale screens find an operation's currency by its code: the login's currencies first, then the platform's. */
class DefaultCurrencyProviderTest {
    private val provider = DefaultCurrencyProvider.getInstance()

    @After
    fun logOut() = provider.update(emptyList())

    @Test
    fun aCodeIsFoundAlphabeticOrNumericAndAnUnknownOneIsRefused() {
        provider.update(emptyList())
        assertEquals("ARS", provider.getCurrencyFor("032").isoCode)
        assertEquals(Currency2.Decimals.ZERO, provider.getCurrencyFor("jpy").decimals)
        assertFalse(provider.hasCurrencyWithCode(""))
        assertThrows(IllegalArgumentException::class.java) { provider.getCurrencyFor("QQQ") }
    }

    @Test
    fun theLoginsCurrenciesOverrideThePlatformsUntilTheSessionEnds() {
        val platformSymbol = provider.getCurrencyFor("CLP").symbol
        provider.update(listOf(AmountFormatter(MaterialCurrency("USD", "US$", MaterialCurrency.Exponent.TWO)),
            AmountFormatter(MaterialCurrency("CLP", "$", MaterialCurrency.Exponent.ZERO))))

        assertEquals(listOf("USD", "CLP"), provider.currencies.map { it.isoCode })
        assertEquals("$", provider.getCurrencyFor("CLP").symbol)
        assertEquals("US$", provider.getCurrencyFor("USD").symbol)

        provider.update(emptyList())
        assertEquals(emptyList<Currency2>(), provider.currencies)
        assertEquals(platformSymbol, provider.getCurrencyFor("CLP").symbol)
    }
}
