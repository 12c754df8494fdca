/*
 * Builds a ContextDispatcher for one screen by pairing the per-call biometric context and dialog
 * resources with the two navigation objects that are injected once into this builder.
 */
package com.ixvaza.security.level.implementation.presentation

import com.ixvaza.onboarding.biometric.hardware.model.BiometricsContext
import com.ixvaza.onboarding.biometric.hardware.navigation.OnBoardingBiometricHardwareNavigation
import com.ixvaza.onboarding.otp.navigation.ValidateOTPNavigation
import com.ixvaza.security.level.model.BiometricsAuthDialog
import com.ixvaza.security.level.model.NoBiometricsDialogRes
import com.ixvaza.security.level.presentation.ContextDispatcher
import com.ixvaza.security.level.presentation.ContextDispatcherBuilder

class ContextDispatcherBuilderImpl(
    private val validateOTPNavigation: ValidateOTPNavigation,
    private val biometricHardwareNavigation: OnBoardingBiometricHardwareNavigation
) : ContextDispatcherBuilder {

    /**
     * Each call returns a new dispatcher. Every dispatcher from this builder shares the same
     * navigation objects, while the context and dialog resources belong to that one dispatcher.
     */
    override fun create(
        biometricsContext: BiometricsContext,
        noBiometricsDialogRes: NoBiometricsDialogRes,
        biometricsAuthDialog: BiometricsAuthDialog
    ): ContextDispatcher = ContextDispatcherImpl(
        biometricsContext,
        noBiometricsDialogRes,
        biometricsAuthDialog,
        validateOTPNavigation,
        biometricHardwareNavigation
    )

}
