/*
 * Yields an OnBoardingBiometricHardwareNavigation on demand. Every invoke() asks Koin for that
 * type through the held ComponentCallbacks, passing a null qualifier and null parameters, and
 * nothing is kept.
 */
package authentication.view

import android.content.ComponentCallbacks

import com.ixvaza.onboarding.biometric.hardware.navigation.OnBoardingBiometricHardwareNavigation


import org.koin.android.ext.android.get

internal class BiometricHardwareNavigationProvider(
    private val callbacks: ComponentCallbacks
) : Function0<OnBoardingBiometricHardwareNavigation> {
    
    override fun invoke(): OnBoardingBiometricHardwareNavigation {
        return callbacks.get<OnBoardingBiometricHardwareNavigation>(null, null);
    }
}
