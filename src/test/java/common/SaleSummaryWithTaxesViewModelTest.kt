package common

import android.app.Application
import com.google.gson.Gson
import com.ixvaza.cps.model.model.MaterialCurrency
import com.ixvaza.model.Product
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import internal.TaxOption
import model.DefaultCurrencyProvider
import o.AmountFormatter
import o.CurrencyConfig
import o.ExpectedAmountRule
import o.FacturatorFactory
import o.PercentageFee
import o.TaxRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sale summary with taxes (job 10): the subtotal, the sum of every tax rule over the cart and the total; the chosen tax option changes no amount; confirming goes on with the facturator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaleSummaryWithTaxesViewModelTest {

    @Test
    fun theTaxesAreEveryRulesAmountOverTheCartAndConfirmingGoesOnWithTheFacturator() {
        val pesos = DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS")
        val config = CurrencyConfig.Builder().config.apply { currency = AmountFormatter(MaterialCurrency("ARS", "$", MaterialCurrency.Exponent.TWO)) }
        val vat = ExpectedAmountRule("IVA", "21", 21.0, "IVA 21%", true)
        val gross = ExpectedAmountRule("IIBB", "3", 3.0, "IIBB 3%", false)
        val coffee = Product(ArrayList(), null).apply { price = 100.0 }
        val cake = Product(ArrayList(), null).apply { price = 50.0 }
        val taxes = TaxRegistry().apply {
            productTaxes[coffee] = listOf(PercentageFee(vat, 21.0), PercentageFee(gross, 3.0))
            productTaxes[cake] = listOf(PercentageFee(vat, 21.0))
        }
        val facturator = FacturatorFactory.create(Facturator.Type.TAXES, config, taxes)
        val cart = MaterialSaleCart().apply { add(coffee); add(cake); add(coffee) }

        // Built as its screen asks for it: from the app's factory module, with the screen's three arguments.
        val summary = koinApplication { modules(o.factoryModule) }.koin.get<SaleSummaryWithTaxesViewModel> {
            parametersOf(Gson().fromJson("{}", MaterialLoginData::class.java), cart, facturator)
        }
        summary.taxSelected.observeForever {}
        summary.goToSaleSummary.observeForever {}

        assertEquals(MaterialMoney(250.0, pesos), summary.subTotalAmount.value)
        assertEquals(MaterialMoney(58.5, pesos), summary.taxAmount.value) // 21% of 250 and 3% of 200
        assertEquals(MaterialMoney(308.5, pesos), summary.totalAmount)

        val reduced = TaxOption().apply { name = "IVA 10.5%" }
        summary.taxesResult.value = reduced
        assertSame(reduced, summary.taxSelected.value)
        assertEquals(MaterialMoney(58.5, pesos), summary.taxAmount.value)

        summary.confirmHandler.listener.onConfirm()
        assertSame(facturator, summary.goToSaleSummary.value)
    }
}
