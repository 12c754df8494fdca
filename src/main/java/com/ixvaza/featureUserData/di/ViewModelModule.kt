/*
 * Declares Koin factories that build the onboarding and webview view models through their create
 * functions, resolving each argument from the Koin graph with get whenever a view model is
 * injected.
 */
package com.ixvaza.featureUserData.di

import com.ixvaza.featureUserData.presentation.onboarding.UserDataOnboardingViewModel
import com.ixvaza.featureUserData.presentation.webview.UserDataWebviewViewModel
import com.ixvaza.featureUserData.service.UserDataService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import o.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {

    /**
     *
     * ViewModel declaration with Koin
     *
     */

    viewModel {
        UserDataOnboardingViewModel.create(
            get<AuthService>(),
            )
    }


    // The webview model takes three resolved dependencies, passed positionally in the order create
    // declares them.
    viewModel {
        UserDataWebviewViewModel.create(
            get<UserDataService>(),
            get<LoginViewModel>(),
            get<AuthService>(),
        )
    }


}
