/*
 * Turns biometric and OTP decisions into UI actions on a BiometricsContext: it shows the biometric
 * prompt, builds the intent that enables biometrics, or shows a warning dialog whose button
 * produces an OTP intent. Each method resolves the Android context through requireContext() when
 * it runs, so the context must be attached at that moment. The navigation objects supply the
 * prompts and intents, and the two dialog resource objects supply titles and texts.
 */
package com.ixvaza.security.level.implementation.presentation

import android.content.Intent
import androidx.lifecycle.LiveData
import com.ixvaza.onboarding.biometric.hardware.model.BiometricsContext
import com.ixvaza.onboarding.biometric.hardware.navigation.OnBoardingBiometricHardwareNavigation
import com.ixvaza.onboarding.otp.navigation.ValidateOTPNavigation
import com.ixvaza.security.level.model.BiometricsAuthDialog
import com.ixvaza.security.level.model.NoBiometricsDialogRes
import com.ixvaza.security.level.presentation.ContextDispatcher
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import common.SingleLiveEvent as LiveEvent

class ContextDispatcherImpl(
    private val biometricsContext: BiometricsContext,
    private val noBiometricsDialogRes: NoBiometricsDialogRes = NoBiometricsDialogRes(),
    private val biometricsAuthDialog: BiometricsAuthDialog = BiometricsAuthDialog(),
    private val validateOTPNavigation: ValidateOTPNavigation,
    private val biometricHardwareNavigation: OnBoardingBiometricHardwareNavigation
) :
    ContextDispatcher {

    /**
     * The title resource is resolved to a string before delegating, and callback receives the
     * prompt's Boolean outcome from the hardware navigation.
     */
    override fun showBiometricAuthDialog(callback: (Boolean) -> Unit) =
        biometricHardwareNavigation.showBiometricAuthDialog(
            biometricsContext,
            biometricsContext.requireContext()
                .getString(biometricsAuthDialog.title), callback
        )

    override fun navigateToEnableBiometrics() =
        biometricHardwareNavigation.enableBiometricCriticalOperationIntent.build(biometricsContext.requireContext())

    override fun showOtpDialog(): LiveData<Intent> {
        // The returned LiveData stays empty until the dialog button is pressed, so an observer
        // gets nothing if the user never presses it.
        val liveData = LiveEvent<Intent>()
        val builder = GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
        builder.setTitle(noBiometricsDialogRes.title)
        builder.addButton(
            noBiometricsDialogRes.dismissButton,
            GenericAlertDialog.ButtonStyle.DISMISS,
            {
                // The intent is built inside the click handler, so requireContext() runs when the
                // button is pressed, not when the dialog is shown.
                val intent = validateOTPNavigation.getCriticalOperationOTPIntent()
                    .build(biometricsContext.requireContext())

                // postValue hands the intent to the main thread asynchronously, so observers
                // receive it after this handler returns.
                liveData.postValue(intent)
            }
        )
        builder.setContentText(noBiometricsDialogRes.content)
        // The dialog is already on screen when the LiveData is returned, so callers must observe
        // the result to react to the button.
        builder.build(biometricsContext.requireContext()).show()
        return liveData;
    }

}
