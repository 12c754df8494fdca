package com.ixvaza.featureUserData.presentation.onboarding

import android.app.Application
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.double

/** Completing the merchant data (job E.26): the onboarding page goes on to the form; leaving it ends the session at the login, no message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDataOnboardingViewModelTest {

    @Test
    fun continueOpensTheFormAndBackEndsTheSession() {
        val calls = mutableListOf<String>()
        val viewModel = UserDataOnboardingViewModel.create(double<AuthService> { name, args -> calls += "$name ${args.toList()}" })
        viewModel.navigateToCompleteUserData.observeForever { }

        viewModel.onContinueRequested()
        assertNotNull(viewModel.navigateToCompleteUserData.value)

        viewModel.backRequested()
        assertEquals(listOf("expireSessionAndGoToLogin [false]"), calls)
    }
}
