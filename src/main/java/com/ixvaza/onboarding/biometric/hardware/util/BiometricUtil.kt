/*
 * Abstraction over device biometrics: two capability checks and a prompt that reports its outcome
 * as a Boolean through a callback, offered for both activity and fragment hosts.
 */
package com.ixvaza.onboarding.biometric.hardware.util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface BiometricUtil {
    fun isBiometricReady(context: Context): Boolean
    fun isBiometricAvailableToSet(context: Context): Boolean

    /**
     * With the defaults, only the host, the title and onResult must be passed, and
     * device-credential fallback stays allowed unless it is turned off.
     */
    fun showBiometricPrompt(
        activity: FragmentActivity,
        title: String,
        subtitle: String? = null,
        description: String? = null,
        allowDeviceCredential: Boolean = true,
        negativeButtonText: String? = null,
        onResult: (Boolean) -> Unit
    )

    fun showBiometricPrompt(
        fragment: Fragment,
        title: String,
        subtitle: String? = null,
        description: String? = null,
        allowDeviceCredential: Boolean = true,
        negativeButtonText: String? = null,
        onResult: (Boolean) -> Unit
    )
}
