package com.ixvaza.features.sale.wallet.implementation.presentation

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import common.InventoryService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.AccountType
import o.DepositAccountViewModel
import o.LoginViewModel
import o.MappingRegistry
import o.Resource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.loginDataOf

/** Wallet sale (job 1): with occasional accounts limited, the sale screen tells an occasional account of its limit when a sale comes back with the limit reached (as the classic checkout does), again after the notice was dismissed; it says nothing at start, nor to other accounts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaleViewModelTest {

    /** A double of an interface: getLoginData answers the given live data, anything else the sale screen does not use here. */
    private inline fun <reified T> double(loginData: LiveData<*> = MutableLiveData<Any>()): T =
        support.double { name, _ -> if (name == "getLoginData" || name == "getAuthenticated") loginData else throw UnsupportedOperationException(name) }

    private fun saleFor(accountType: String): SaleViewModel {
        val loginData = loginDataOf("""{"userId":"u-1","currency":{"info":{"code":"ARS"}}}""")
        loginData.currencyConfig.accountType = AccountType.valueOf(accountType)
        val nobody = double<LoginDataService>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        return SaleViewModel.create(
            DepositAccountViewModel(nobody, double(), double(), double(), scope),
            LoginViewModel(nobody, double(), double(), double(), false, double(), scope),
            object : InventoryService { override val inventory = MutableLiveData<Resource<MappingRegistry>>() },
            double(MutableLiveData(Resource(loginData))),
            limitOccasionalAccounts = true,
            requireBankAccount = false,
        )
    }

    @Test
    fun anOccasionalAccountIsToldOfItsLimitOnEachReport() {
        val sale = saleFor("OCCASIONAL")
        sale.error.observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, sale.error.value)

        sale.onLimitTransactionsReached()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SaleViewModel.Error.LimitTransactionsReached, sale.error.value)
        sale.onErrorResolved(SaleViewModel.Error.LimitTransactionsReached)
        assertEquals(SaleViewModel.Error.None, sale.error.value)
        sale.onLimitTransactionsReached()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SaleViewModel.Error.LimitTransactionsReached, sale.error.value)

        val company = saleFor("COMPANY")
        company.error.observeForever {}
        company.onLimitTransactionsReached()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, company.error.value)
    }
}
