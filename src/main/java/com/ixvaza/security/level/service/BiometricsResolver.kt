/*
 * Defines biometric authentication whose loading state, errors, authenticated flag and
 * authentication Intent are published as observable values.
 */
package com.ixvaza.security.level.service

import android.content.Intent
import o.ObservableValue
import o.OperationResult

interface BiometricsResolver {
    val isLoading: ObservableValue<Boolean>
    val onError: ObservableValue<OperationResult>
    val authenticated: ObservableValue<Boolean>
    val authenticationIntent: ObservableValue<Intent>
    /**
     * The Boolean outcome is delivered through the callback instead of being returned.
     */
    fun showBiometricAuthDialog(callback: (Boolean) -> Unit)
    fun auth()
    fun destroy()
}
