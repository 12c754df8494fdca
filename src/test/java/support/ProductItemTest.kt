package support

import android.app.Application
import com.model.ixvaza.model.MaterialMoney
import model.DefaultCurrencyProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Catalog products: a product adds its price times the quantity to a sale's total.
 * Under Robolectric: the sums round through the device's locale (en-US), not the machine's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductItemTest {
    private val pesos = DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS")
    private val dollars = DefaultCurrencyProvider.getInstance().getCurrencyFor("USD")
    private val coffee = ProductItem(7, "coffee", MaterialMoney(2.5, pesos))

    @Test
    fun aProductAddsItsPriceTimesTheQuantityToTheTotal() {
        assertEquals(MaterialMoney(17.5, pesos), coffee.applyQuantity(MaterialMoney(10.0, pesos), 3))
        assertThrows(IllegalArgumentException::class.java) { coffee.applyQuantity(MaterialMoney(10.0, pesos), 0) }
        assertThrows(IllegalArgumentException::class.java) { coffee.applyQuantity(MaterialMoney(10.0, dollars), 1) }
    }
}
