package o

import com.ixvaza.cps.model.model.MaterialCurrency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The login data's currency configuration: amounts are shown in the merchant's currency of the operation's code. */
class CurrencyConfigTest {

    private val pesos = AmountFormatter(MaterialCurrency("ARS", "$", MaterialCurrency.Exponent.TWO))
    private val dollars = AmountFormatter(MaterialCurrency("USD", "US$", MaterialCurrency.Exponent.TWO))
    private val config = CurrencyConfig.Builder().config.apply { currencies = arrayListOf(pesos, dollars) }

    @Test
    fun theMerchantsCurrencyIsFoundByItsCodeAndAnUnknownCodeIsRefused() {
        assertEquals(dollars, config.findCurrency("USD"))
        assertThrows(IllegalStateException::class.java) { config.findCurrency("EUR") }
    }
}
