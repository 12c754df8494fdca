/*
 * Koin module that supplies a new navigation-package StubToValidateOTPNavigation whenever
 * ValidateOTPNavigation is requested.
 */
package com.ixvaza.onboarding.otp.di

import com.ixvaza.onboarding.otp.navigation.StubToValidateOTPNavigation
import com.ixvaza.onboarding.otp.navigation.ValidateOTPNavigation
import org.koin.dsl.module

val navigationModule = module {
    factory<ValidateOTPNavigation> { StubToValidateOTPNavigation() }
}
