/*
 * Biometric navigation in which the auth dialog never succeeds and both intent builders are built
 * without arguments.
 */
package com.ixvaza.onboarding.biometric.hardware.navigation

import com.ixvaza.onboarding.biometric.hardware.model.BiometricsContext
import com.utils.geopagos.architecture.ActivityIntentBuilder
import o.IntentBuilder

class FeatureStubOnboardingBiometricHardwareNavigation : OnBoardingBiometricHardwareNavigation {

    override fun showBiometricAuthDialog(
        context: BiometricsContext,
        message: String?,
        callback: ((Boolean) -> Unit)
    ) {
        // Reports false at once without showing anything; context and message are ignored.
        callback(false)
    }

    /**
     * Each access builds a new instance, so callers never share one builder.
     */
    override val enableBiometricLoginIntent: IntentBuilder
        get() = ActivityIntentBuilder()

    override val enableBiometricCriticalOperationIntent: IntentBuilder
        get() = ActivityIntentBuilder()

}
