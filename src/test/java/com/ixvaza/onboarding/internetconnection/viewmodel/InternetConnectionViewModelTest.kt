package com.ixvaza.onboarding.internetconnection.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboarding.internetconnection.ConnectionFinder
import com.ixvaza.onboarding.internetconnection.ConnectionTimeout
import com.ixvaza.onboarding.internetconnection.model.ConnectionError
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Connectivity help (job E.24): once the merchant says they are connected, the screen waits for the network and goes
 * on when it comes, or reports a timeout when it does not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InternetConnectionViewModelTest {

    private val network = MutableLiveData(false)

    /** The wait runs on the main looper, so the test moves its clock instead of sleeping. */
    private fun viewModel(timeoutMillis: Long): InternetConnectionViewModel {
        val finder = object : ConnectionFinder {
            override fun hasConnection() = network.value == true
            override fun requestNetwork() = network
            override fun stopRequests() {}
        }
        val wait = ConnectionTimeout(timeoutMillis, CoroutineScope(Handler(Looper.getMainLooper()).asCoroutineDispatcher()))
        return InternetConnectionViewModel.create(finder, wait, double())
            .also { vm -> vm.navigateToSuccess.observeForever { }; vm.loading.observeForever { }; vm.error.observeForever { } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theWaitStartsWhenTheMerchantSaysConnectedAndEndsInSuccessWhenTheNetworkComesWithNoTimeoutLater() {
        val viewModel = viewModel(60_000)
        viewModel.onAlreadyConnectedOptionRequested()
        idle()
        assertEquals(true, viewModel.loading.value)
        assertNull(viewModel.navigateToSuccess.value)

        network.value = true
        idle()
        assertNotNull(viewModel.navigateToSuccess.value)
        assertEquals(false, viewModel.loading.value)

        // the stopped wait reports no timeout once its time has passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60_000))
        assertNull(viewModel.error.value?.value)
    }

    @Test
    fun noNetworkInTimeIsATimeoutError() {
        val viewModel = viewModel(3_000)
        viewModel.onWifiOptionRequested()
        idle()
        assertNull(viewModel.error.value?.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_000))
        idle()
        assertEquals(ConnectionError.TIMEOUT, viewModel.error.value?.value)
        assertEquals(false, viewModel.loading.value)
    }
}
