package o

import android.app.Application
import com.ixvaza.cps.model.model.MaterialCurrency
import com.ixvaza.model.Product
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import model.DefaultCurrencyProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sale (job 1) and tip: the facturator the sale screens build charges the items by quantity, less the cart's discount, plus the tip, in the merchant's currency. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FacturatorFactoryTest {

    @Test
    fun theTotalIsTheDiscountedItemsPlusTheTip() {
        val pesos = DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS")
        val config = CurrencyConfig.Builder().config.apply { currency = AmountFormatter(MaterialCurrency("ARS", "$", MaterialCurrency.Exponent.TWO)) }
        // As MaterialSaleInventoryFragment builds it, with the flavor's type (GeneralFlavorConstants.FACTURATOR).
        val facturator = FacturatorFactory.create(Facturator.Type.BASE, config, TaxRegistry())
        val coffee = Product(ArrayList(), null).apply { price = 100.0 }
        val cake = Product(ArrayList(), null).apply { price = 50.0 }
        val club = PercentageDiscount(7, "Club", 10.0, MoneyConverter2.Companion.fromRounder(MoneyConverter2.Rounder.DEFAULT))
        val cart = MaterialSaleCart().apply { add(coffee); add(cake); add(coffee); add(club) }

        assertEquals(MaterialMoney(225.0, pesos), facturator.calculateTotal(cart))
        // The tip screen sets the tip as the additional charge (TipViewModel).
        facturator.additionalCharges = MaterialMoney(25.0, pesos)
        assertEquals(MaterialMoney(225.0, pesos), facturator.calculateSubtotal(cart))
        assertEquals(MaterialMoney(250.0, pesos), facturator.calculateTotal(cart))
        assertEquals(MaterialMoney(200.0, pesos), facturator.calculateItemTotal(coffee, 2))
    }
}
