/*
 * No-op BiometricUtil that reports biometrics as neither ready nor available to set. It answers
 * every prompt request at once with failure and shows no UI.
 */
package com.ixvaza.onboarding.biometric.hardware.service

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixvaza.onboarding.biometric.hardware.util.BiometricUtil

class StubBiometricUtil : BiometricUtil {
    /**
     * Fixed false; the context argument is ignored.
     */
    override fun isBiometricReady(context: Context): Boolean = false

    override fun isBiometricAvailableToSet(context: Context): Boolean = false


    /**
     * Calls onResult(false) synchronously before returning, so the caller sees a failed
     * authentication within the same call.
     */
    override fun showBiometricPrompt(
        activity: FragmentActivity,
        title: String,
        subtitle: String?,
        description: String?,
        allowDeviceCredential: Boolean,
        negativeButtonText: String?,
        onResult: (Boolean) -> Unit
    ) = onResult(false)


    /**
     * The fragment-hosted variant behaves identically to the activity one.
     */
    override fun showBiometricPrompt(
        fragment: Fragment,
        title: String,
        subtitle: String?,
        description: String?,
        allowDeviceCredential: Boolean,
        negativeButtonText: String?,
        onResult: (Boolean) -> Unit
    ) = onResult(false)

}
