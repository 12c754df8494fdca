/*
 * Declares a factory that builds a ContextDispatcher from a BiometricsContext.
 */
package com.ixvaza.security.level.presentation

import com.ixvaza.onboarding.biometric.hardware.model.BiometricsContext
import com.ixvaza.security.level.model.BiometricsAuthDialog
import com.ixvaza.security.level.model.NoBiometricsDialogRes

interface ContextDispatcherBuilder {
    /**
     * Both dialog arguments default to newly constructed instances, so a caller may pass only the
     * context.
     */
    fun create(context: BiometricsContext, res: NoBiometricsDialogRes = NoBiometricsDialogRes(), dialog: BiometricsAuthDialog = BiometricsAuthDialog()): ContextDispatcher
}
