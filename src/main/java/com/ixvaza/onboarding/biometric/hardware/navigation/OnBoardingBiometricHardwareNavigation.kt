package com.ixvaza.onboarding.biometric.hardware.navigation

import com.ixvaza.onboarding.biometric.hardware.model.BiometricsContext
import o.NavigationIntent
import o.assertTerminated

interface OnBoardingBiometricHardwareNavigation {

    public companion object {
        public const val BiometricsEnrolled = "BiometricsEnrolled"
    }

    public val enableBiometricCriticalOperationIntent: NavigationIntent

    public val enableBiometricLoginIntent: NavigationIntent

    public fun showBiometricAuthDialog(
        biometricsContext: BiometricsContext,
        subtitle: String? = null,
        onAuthenticateCallback: (retry: Boolean) -> assertTerminated,
    )
}
