/*
 * Registers AppOnboardingViewModel with Koin's viewModel DSL, building each instance through
 * AppOnboardingViewModel.create().
 */
package com.ixvaza.onboarding.appOnboarding.di

import com.ixvaza.onboarding.appOnboarding.presentation.AppOnboardingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel { AppOnboardingViewModel.create() }
}
