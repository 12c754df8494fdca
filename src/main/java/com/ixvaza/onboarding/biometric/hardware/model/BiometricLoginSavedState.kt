package com.ixvaza.onboarding.biometric.hardware.model

/**
 * Whether the saved login may be unlocked with biometrics.
 */
enum class BiometricLoginSavedState {
    ENABLED,
    DISABLED,
}
