package mitaVan.view

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.company.CompaniesRepository
import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.model.MaterialLoginData
import common.PlatformConfiguration
import o.ActionEntry
import o.BundleKeys
import o.DataConstraints
import o.EntryAction
import o.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.appConfiguration
import support.double

/**
 * Top-ups and bill payments: the flow's start screen only routes (to the account entry for a single-service company)
 * and leaves the stack as it does, so the back arrow on the account entry closes the flow, as
 * RechargeFlowActivity.onBackPressed does once nothing is left to pop, instead of stopping on a blank screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RechargeFlowActivityTest {

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun backOnTheFirstScreenClosesTheFlow() {
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else Unit }
        // The account entry's view model comes from the view models' module (o.CompanySessionFactory); the companies'
        // requests never answer.
        val companies = double<CompaniesRepository> { _, _ -> kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED }
        startKoin { modules(o.factoryModule, o.presentationModule, module {
            single { companies }
            single { auth }
            single { appConfiguration(double<PlatformConfiguration> { _, _ -> null }) }
        }) }
        val company = RechargeCompany(9, null, "Transit", "TR", ActionEntry("", EntryAction.CARDLESS_PAYMENT, DataConstraints.Builder().build()), null)
        val intent = Intent(RuntimeEnvironment.getApplication(), RechargeFlowActivity::class.java).putExtra("KEY_COMPANY", company)
            .putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA, Gson().fromJson("""{"currencyConfig":{},"credentials":{}}""", MaterialLoginData::class.java))
        val activity = Robolectric.buildActivity(RechargeFlowActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val flow = activity.supportFragmentManager.findFragmentByTag(activity.fragmentTag)!!.childFragmentManager
        assertEquals(listOf("AccountSelectionFragment"), flow.fragments.map { it.javaClass.simpleName })

        shadowOf(activity).clickMenuItem(android.R.id.home)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }
}
