/*
 * Maps a saved-login storage outcome to its biometric state, defaulting to disabled when loading
 * failed.
 */
package o

import com.ixvaza.onboarding.biometric.hardware.model.BiometricLoginSavedState

internal class BiometricStateMapper :
    (Outcome<StorageError, SavedLogin>) -> BiometricLoginSavedState {
    /**
     * Any outcome other than Success, such as a storage error, yields DISABLED.
     */
    override fun invoke(h: Outcome<StorageError, SavedLogin>): BiometricLoginSavedState = when (h) {
        is Outcome.Success -> h.data.biometricState
        else -> BiometricLoginSavedState.DISABLED
    }

    companion object {
        /**
         * Shared stateless instance, exposed as a static field to Java callers.
         */
        @JvmField
        val INSTANCE = BiometricStateMapper()
    }
}
