package com.ixvaza.featureRechargesPaymentWebview.presentation.webView

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.ixvaza.featureRechargesPaymentWebview.services.RechargesServicePaymentService
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.LoadingAggregator
import o.NavigationHandler
import o.ObservableStateHolder
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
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
import support.double

/**
 * Recharges and services: the view model refuses back while the page's URL loads, so the screen's back goes
 * through it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RechargesServicesFragmentTest {

    /** The page is loading (its location never comes, so nothing ends the loading). */
    @Before
    fun startKoinWithALoadingPage() {
        val service = RechargesServicePaymentService(double(), double(), CoroutineScope(Dispatchers.Unconfined))
        val loading = LoadingAggregator(setOf(MutableLiveData(true)))
        startKoin {
            modules(module {
                viewModel {
                    RechargesServicesViewModel(double { _, _ -> null }, service, loading, NavigationHandler(), ObservableStateHolder())
                }
                single<TermsAndConditionNavigation> { double() }
            })
        }
    }

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun backWhileThePageLoadsKeepsTheScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RechargesServicesFragment.newInstance()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
    }
}
