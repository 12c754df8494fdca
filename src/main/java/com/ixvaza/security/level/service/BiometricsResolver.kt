package com.ixvaza.security.level.service

import android.content.Intent
import o.ObservableValue
import o.OperationResult

/**
 * Exposes biometric authentication state as observable values; showBiometricAuthDialog reports its
 * outcome through the Boolean callback.
 */
interface BiometricsResolver {
    fun isLoading(): ObservableValue<Boolean>
    fun getOnError(): ObservableValue<OperationResult>
    fun getAuthenticated(): ObservableValue<Boolean>
    fun getAuthenticationIntent(): ObservableValue<Intent>
    fun showBiometricAuthDialog(callback: (Boolean) -> Unit)
    fun auth()
    fun destroy()
}
