/*
 * Contract for reading and changing whether biometric login is saved as enabled, with each answer
 * delivered through observable LiveData.
 */
package com.ixvaza.onboarding.biometric.hardware.service

import androidx.lifecycle.LiveData
import com.ixvaza.onboarding.biometric.hardware.model.BiometricLoginSavedState
import o.OperationResult
import o.OperationResult2

interface BiometricLoginService {
    fun getBiometricLoginState(): LiveData<OperationResult2<OperationResult, BiometricLoginSavedState>>
    fun setBiometricState(enabled: Boolean): LiveData<OperationResult2<OperationResult, Unit>>
}
