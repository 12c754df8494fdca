package com.ixvaza.features.sale.wallet.implementation.presentation

import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.ixvaza.features.bankAccountSetupPublic.navigation.BankAccountSetupNavigation
import com.ixvaza.features.sale.model.navigationDirections.ToProfessionalAccountNavigationDirection
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.view.dialogs.R
import common.InventoryService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.DepositAccountViewModel
import o.LoginViewModel
import o.MappingRegistry
import o.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import support.double
import support.loginDataOf

/** Wallet sale (job 1): the notice of an occasional account's limit offers a professional account; its first button asks for it (the change-of-account page for the user's settings), the second only dismisses. (The screen's layout binding reads hidden tags, so the notice is shown with the screen created but without its view.) */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaleFragmentTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theLimitNoticesFirstButtonAsksForTheProfessionalAccount() {
        val loginData = loginDataOf("""{"userId":"u-1","currency":{"info":{"code":"ARS"}},"readerSettings":{}}""")
        val user = double<LoginDataService> { name, _ -> if (name == "getLoginData") MutableLiveData(Resource(loginData)) else null }
        val nobody = double<LoginDataService> { name, _ -> if (name == "getLoginData" || name == "getAuthenticated") MutableLiveData<Any>() else null }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val sale = SaleViewModel.create(
            DepositAccountViewModel(nobody, double(), double(), double(), scope),
            LoginViewModel(user, double { _, _ -> null }, double { _, _ -> null }, double { _, _ -> MutableLiveData<Boolean>() }, false, double { _, _ -> null }, scope),
            object : InventoryService { override val inventory = MutableLiveData<Resource<MappingRegistry>>() },
            user,
            limitOccasionalAccounts = true,
            requireBankAccount = false,
        )
        startKoin { modules(module {
            viewModel { sale }
            single { double<BankAccountSetupNavigation> { _, _ -> ActivityResultContracts.StartActivityForResult() } }
        }) }
        val asked = mutableListOf<ToProfessionalAccountNavigationDirection>()
        sale.goToProfessionalAccountEvent.observeForever { asked += it }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val fragment = SaleFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "sale").setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        val showNotice = SaleFragment::class.java.getDeclaredMethod("showLimitTransactionsReachedErrorDialog").apply { isAccessible = true }

        showNotice.invoke(fragment)
        ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.generic_alert_buttons).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, asked.size)

        showNotice.invoke(fragment)
        ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.generic_alert_buttons).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SaleViewModel.Error.None, sale.error.value)
        assertEquals(loginData.readerSettings, asked.single().user)
    }
}
