package o

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.model.model.MaterialCurrency
import com.ixvaza.model.Product
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import common.InventoryService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import model.DefaultCurrencyProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.double

/**
 * Sale (jobs 1 and 10): the sale screens' facturator is built only once the inventory is loaded, and the TAXES one charges
 * each product's taxes from the loaded inventory, while the BASE one charges none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FacturatorMapperTest {

    @Test
    fun theFacturatorWaitsForTheInventoryAndOnlyTheTaxesTypeChargesItsTaxes() {
        val pesos = DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS")
        val config = CurrencyConfig.Builder().config.apply { currency = AmountFormatter(MaterialCurrency("ARS", "$", MaterialCurrency.Exponent.TWO)) }
        val inventory = MutableLiveData<Resource<MappingRegistry>>(Resource.loading())
        val service = object : InventoryService { override val inventory = inventory }
        val logins = double<LoginDataService> { name, _ -> if (name == "getLoginData") MutableLiveData<Resource<Any>>() else throw UnsupportedOperationException(name) }
        val deposits = DepositAccountViewModel(logins, double(), double(), double(), CoroutineScope(Dispatchers.Unconfined))
        // As SaleCheckoutPresenter and PayWithIdInputIdViewModel build it, over the current currency config.
        fun facturatorOf(type: Facturator.Type): LiveData<Resource<Facturator>> =
            FacturatorMapper(FacturatorHolder(deposits, service, type)).invoke(config).also { it.observeForever {} }
        val withTaxes = facturatorOf(Facturator.Type.TAXES)
        val base = facturatorOf(Facturator.Type.BASE)
        assertFalse(withTaxes.value!!.isPresent)

        val coffee = Product(ArrayList(), null).apply { price = 100.0 }
        val cart = MaterialSaleCart().apply { add(coffee); add(coffee) }
        inventory.value = Resource.success(MappingRegistry().apply { taxRegistry.productTaxes[coffee] = listOf(PercentageFee(null, 21.0)) })

        assertEquals(MaterialMoney(242.0, pesos), withTaxes.value!!.requireData().calculateTotal(cart))
        assertEquals(MaterialMoney(200.0, pesos), base.value!!.requireData().calculateTotal(cart))
    }
}
