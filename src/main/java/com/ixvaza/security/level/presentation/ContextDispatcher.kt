/*
 * Declares biometric prompt, biometric enrollment Intent and OTP dialog operations, each returning
 * its result differently: callback, direct value or LiveData.
 */
package com.ixvaza.security.level.presentation

import android.content.Intent
import androidx.lifecycle.LiveData

interface ContextDispatcher {
    fun showBiometricAuthDialog(callback: (Boolean) -> Unit)
    fun navigateToEnableBiometrics(): Intent
    fun showOtpDialog(): LiveData<Intent>
}
