package com.ixvaza.cashout.automatic.viewmodel

import android.app.Application
import android.os.Looper
import com.ixvaza.cashout.automatic.api.AutomaticCashOutOption
import com.ixvaza.cashout.automatic.repository.AutoCashOutRepository
import com.ixvaza.cashout.automatic.service.AutomaticCashOutService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Automatic cash-out (review12f F3): back is held while the setting loads, and let through once it has loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoCashOutActivationViewModelTest {

    @Test
    fun backWaitsForTheSettingToLoad() {
        val answer = CompletableDeferred<RepositoryResponse<TextTriple, AutomaticCashOutOption>>()
        val repository = object : AutoCashOutRepository {
            override suspend fun getIsEnabled() = answer.await()
            override suspend fun changeAutoCashOutState(newState: AutomaticCashOutOption) = answer.await()
        }
        val auth = Proxy.newProxyInstance(AuthService::class.java.classLoader, arrayOf(AuthService::class.java)) { _, _, _ -> null } as AuthService
        val viewModel = AutoCashOutActivationViewModel.create(AutomaticCashOutService(auth, repository, CoroutineScope(Dispatchers.Unconfined)))
        // What the screen observes (AutoCashOutActivationFragment).
        viewModel.getLoading().observeForever {}
        viewModel.navigateBack.observeForever {}
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.backRequested()
        assertEquals(null, viewModel.navigateBack.value)

        answer.complete(RepositoryResponse.Success(AutomaticCashOutOption(true)))
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.backRequested()
        assertNotNull(viewModel.navigateBack.value)
    }
}
