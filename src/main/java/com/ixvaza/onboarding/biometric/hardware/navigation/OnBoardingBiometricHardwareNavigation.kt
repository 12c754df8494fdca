/*
 * Declares what biometric onboarding needs from navigation: intent builders for enabling biometric
 * login or critical operations, and an authentication dialog that reports back through a callback.
 */
package com.ixvaza.onboarding.biometric.hardware.navigation

import com.ixvaza.onboarding.biometric.hardware.model.BiometricsContext
import o.IntentBuilder
import kotlin.Unit

interface OnBoardingBiometricHardwareNavigation {

    public companion object {
        /**
         * Being a companion constant, this key can be read without any implementation instance.
         */
        public const val BiometricsEnrolled = "BiometricsEnrolled"
    }

    public val enableBiometricCriticalOperationIntent: IntentBuilder

    public val enableBiometricLoginIntent: IntentBuilder

    public fun showBiometricAuthDialog(
        biometricsContext: BiometricsContext,
        subtitle: String? = null,
        onAuthenticateCallback: (retry: Boolean) -> Unit,
    )
}
