package com.ixvaza.features.sale.customAmount

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.ixvaza.model.MaterialMoney
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.DepositAccountViewModel
import o.ExpectedAmountRule
import o.PercentageFee
import o.Resource
import o.TaxSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double
import support.loginDataOf

/** Sale by amount with taxes (job 1): a row's first amount creates a custom product with the row's tax, a new amount updates it, zero removes it, and amounts over the cap are refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomAmountsWithTaxesViewModelTest {

    @Test
    fun aRowsAmountCreatesUpdatesAndRemovesItsProductWithinTheCap() {
        val loginData = loginDataOf("""{"userId":"u-1","currency":{"info":{"code":"ARS","symbol":"$","exponent":"TWO"}}}""")
        val vat = ExpectedAmountRule("IVA", "21", 21.0, "IVA 21%", true)
        loginData.currencyConfig.taxSettings = TaxSettings(listOf(vat), listOf(vat), false, listOf(vat))
        val service = double<LoginDataService> { name, _ ->
            if (name == "getLoginData") MutableLiveData(Resource(loginData)) else throw UnsupportedOperationException(name)
        }
        val vm = CustomAmountsWithTaxesViewModel(DepositAccountViewModel(service, double(), double(), double(), CoroutineScope(Dispatchers.Unconfined)))
        vm.customAmounts.observeForever {}
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        fun money(amount: Double) = MaterialMoney(amount, loginData.currencyConfig.defaultCurrency)
        idle()
        val row = vm.customAmounts.value!!.single()
        assertSame(vat, row.taxSetting)

        vm.updateCustomInputWithNewAmount(money(10_000_000.0), row, "row-1")
        idle()
        assertEquals(Unit, vm.maxAmountReachedEvent.value)
        assertEquals(null, vm.addNewItemEvent.value)

        vm.updateCustomInputWithNewAmount(money(150.0), row, "row-1")
        idle()
        val product = vm.addNewItemEvent.value!!
        assertEquals(listOf(-1, 150.0), listOf(product.key, product.amount.amount))
        val (taxed, taxes) = vm.getInventoryTaxes().value!!.let { it.first to it.second }
        assertSame(product, taxed)
        assertEquals(listOf(vat to 21.0), taxes.map { (it as PercentageFee).rule to it.rate })

        val withProduct = vm.customAmounts.value!!.single()
        vm.updateCustomInputWithNewAmount(money(200.0), withProduct, "row-1")
        idle()
        assertSame(product, vm.updateItemEvent.value)
        assertEquals(200.0, vm.customAmounts.value!!.single().amount.amount, 0.0)

        vm.updateCustomInputWithNewAmount(money(0.0), vm.customAmounts.value!!.single(), "row-1")
        idle()
        assertSame(product, vm.removeItemEvent.value)
        assertEquals(listOf(null, 0.0), vm.customAmounts.value!!.single().let { listOf(it.product, it.amount.amount) })
    }

    @Test
    fun removingTheLastProductDropsItsDescriptionForTheNextOne() {
        val loginData = loginDataOf("""{"userId":"u-1","currency":{"info":{"code":"ARS","symbol":"$","exponent":"TWO"}}}""")
        val vat = ExpectedAmountRule("IVA", "21", 21.0, "IVA 21%", true)
        loginData.currencyConfig.taxSettings = TaxSettings(listOf(vat), listOf(vat), false, listOf(vat))
        val service = double<LoginDataService> { name, _ ->
            if (name == "getLoginData") MutableLiveData(Resource(loginData)) else throw UnsupportedOperationException(name)
        }
        val vm = CustomAmountsWithTaxesViewModel(DepositAccountViewModel(service, double(), double(), double(), CoroutineScope(Dispatchers.Unconfined)))
        vm.customAmounts.observeForever {}
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        fun money(amount: Double) = MaterialMoney(amount, loginData.currencyConfig.defaultCurrency)
        idle()

        vm.updateCustomInputWithNewAmount(money(150.0), vm.customAmounts.value!!.single(), "row-1")
        idle()
        vm.onItemsDescriptionChanged("Table 4")
        idle()
        assertEquals("Table 4", vm.addNewItemEvent.value!!.description)
        vm.updateCustomInputWithNewAmount(money(0.0), vm.customAmounts.value!!.single(), "row-1")
        idle()
        vm.updateCustomInputWithNewAmount(money(80.0), vm.customAmounts.value!!.single(), "row-1")
        idle()
        assertEquals(listOf(-2, null), vm.addNewItemEvent.value!!.let { listOf(it.key, it.description) })
    }
}
