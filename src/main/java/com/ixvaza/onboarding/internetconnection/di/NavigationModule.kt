/*
 * Declares a Koin module that binds the onboarding internet-connection navigation contract to its
 * activity-launching implementation.
 */
package com.ixvaza.onboarding.internetconnection.di

import com.ixvaza.onboarding.internetconnection.OnBoardingInternetConnectionNavigation
import com.ixvaza.onboarding.internetconnection.navigation.ToInternetConnectionNavigation
import org.koin.dsl.module

val navigationModule = module {
    // A factory hands out a new instance on each request.
    factory<OnBoardingInternetConnectionNavigation> { ToInternetConnectionNavigation() }
}
