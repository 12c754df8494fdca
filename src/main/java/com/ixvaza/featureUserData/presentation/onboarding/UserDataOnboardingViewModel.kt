/*
 * Backs the onboarding screen: a continue request emits a Placeholder through a single-shot event,
 * which the fragment observes to open the webview. Navigation calls are delegated to a
 * DefaultNavigationController, and instances come only from create, which supplies a fresh
 * controller.
 */
package com.ixvaza.featureUserData.presentation.onboarding

import androidx.lifecycle.ViewModel
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import o.DefaultNavigationController
import o.NavigationController
import o.ObservableValue
import o.Placeholder
import common.SingleLiveEvent

internal class UserDataOnboardingViewModel private constructor(
    private val authService: AuthService,
    private val navigationController: DefaultNavigationController
) : ViewModel(), NavigationController by navigationController {

    private val continueSource = SingleLiveEvent<Placeholder>()
    val navigateToCompleteUserData = ObservableValue(continueSource)

    fun onContinueRequested() {
        continueSource.setValue(Placeholder())
    }

    /**
     * Overrides the delegated back handling, so leaving onboarding expires the session and returns
     * to login.
     */
    override fun backRequested() {
        authService.expireSessionAndGoToLogin(false)
    }

    companion object {
        fun create(authService: AuthService) = UserDataOnboardingViewModel(authService, DefaultNavigationController())
    }
}
