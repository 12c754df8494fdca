/*
 * Binds the biometric hardware navigation interface to
 * FeatureStubOnboardingBiometricHardwareNavigation in Koin.
 */
package com.ixvaza.onboarding.biometric.hardware.di

import com.ixvaza.onboarding.biometric.hardware.navigation.FeatureStubOnboardingBiometricHardwareNavigation
import com.ixvaza.onboarding.biometric.hardware.navigation.OnBoardingBiometricHardwareNavigation
import org.koin.dsl.module

val navigationModule = module {
    // factory builds a new instance on each request, so no instance is shared.
    factory<OnBoardingBiometricHardwareNavigation> {
        FeatureStubOnboardingBiometricHardwareNavigation()
    }
}
