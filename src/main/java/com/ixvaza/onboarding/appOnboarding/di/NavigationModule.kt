/*
 * Binds AppOnBoardingNavigation in Koin as a factory, so each injection creates a new
 * AppOnboardingNavigationImplementation.
 */
package com.ixvaza.onboarding.appOnboarding.di

import com.ixvaza.onboarding.appOnboarding.AppOnBoardingNavigation
import com.ixvaza.onboarding.appOnboarding.AppOnboardingNavigationImplementation
import org.koin.dsl.module

val navigationModule = module {
    factory<AppOnBoardingNavigation> { AppOnboardingNavigationImplementation() }
}
