package com.ixvaza.featureRechargesPaymentWebview.presentation.webView

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ixvaza.featureRechargesPaymentWebview.di.viewModelModule
import com.ixvaza.featureRechargesPaymentWebview.services.RechargesServicePaymentService
import com.ixvaza.platformservices.location.LocationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Recharges and services: the screen's back goes through its view model, which leaves the screen while no page loads.
 * (Once the location comes, the page's location model reads a hidden string, so the location never comes here.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RechargesServicesFragmentTest {

    /**
     * The view model comes from the feature's view-model module (RechargesServicesViewModelDefinition); the payment
     * service is built here, as the program's definition asks for its coroutine scope under a hidden name.
     */
    @Before
    fun startKoinWithTheScreensNeeds() {
        startKoin {
            modules(viewModelModule, com.ixvaza.featureTermsAndConditions.koin.navigationModule, module {
                single<LocationProvider> { double { _, _ -> null } }
                single { RechargesServicePaymentService(double(), double(), CoroutineScope(Dispatchers.Unconfined)) }
            })
        }
    }

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun backWithNoPageLoadingLeavesTheScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RechargesServicesFragment.newInstance()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }
}
