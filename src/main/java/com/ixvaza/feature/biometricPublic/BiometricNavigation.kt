/*
 * Defines the contract for obtaining the biometric screen's intent builder.
 */
package com.ixvaza.feature.biometricPublic

import o.IntentBuilder

interface BiometricNavigation {
    fun getBiometricIntent(): IntentBuilder
}
