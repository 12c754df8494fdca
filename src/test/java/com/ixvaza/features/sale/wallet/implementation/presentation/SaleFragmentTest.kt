package com.ixvaza.features.sale.wallet.implementation.presentation

import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.ixvaza.crashLoggerPublic.CrashLogger
import com.ixvaza.features.bankAccountSetup.di.navigationModule
import com.ixvaza.features.sale.model.navigationDirections.ToProfessionalAccountNavigationDirection
import com.ixvaza.features.sale.wallet.implementation.di.viewModelModule
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.disk.DiskIO
import com.ixvaza.repository.paymentaccount.PaymentAccountRepository
import com.ixvaza.repository.subsidiary.SubsidiaryRepository
import com.ixvaza.repository.user.UserRepository
import com.ixvaza.view.dialogs.R
import com.telvavel.ixvaza.model.AccountApiUser
import com.telvavel.ixvaza.model.Capability
import common.InventoryService
import o.MappingRegistry
import o.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import support.appConfiguration
import support.IdentityVerification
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
        // The sale's view model comes from the wallet's view-model module, its login and account view models from the
        // domain module; the backend and the disk are doubles. The program's inventory holder (o.DiscountFeatureFactory)
        // reads SDKFlavorConstants, whose class init decodes hidden strings, so the wallet's inventory is given here.
        startKoin { modules(viewModelModule, o.domainModule, o.factoryModule, o.utilsModule, navigationModule, module {
            single { user }
            single<AuthService> { double { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else null } }
            single<UserRepository> { double { name, args ->
                when (name) {
                    "getMe" -> @Suppress("UNCHECKED_CAST") (args[0] as DataCallback<AccountApiUser>).onDataRetrieved(AccountApiUser(IdentityVerification(null)))
                    "getCapabilities" -> RepositoryResponse.Success<Nothing, List<Capability>>(emptyList())
                    else -> null
                }
            } }
            single<DiskIO> { double { _, _ -> null } }
            single<CrashLogger> { double { _, _ -> null } }
            single<SubsidiaryRepository> { double() }
            single<PaymentAccountRepository> { double() }
            single<InventoryService> { object : InventoryService { override val inventory = MutableLiveData<Resource<MappingRegistry>>() } }
            single { appConfiguration() }
        }) }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val fragment = SaleFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "sale").setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        val sale = fragment.viewModel
        val asked = mutableListOf<ToProfessionalAccountNavigationDirection>()
        sale.goToProfessionalAccountEvent.observeForever { asked += it }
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
