/*
 * Exposes biometric readiness as LiveData carrying an OperationResult2 of an OperationResult and a
 * Boolean.
 */
package com.ixvaza.security.level.service

import androidx.lifecycle.LiveData
import o.OperationResult
import o.OperationResult2

interface BiometricCriticalOperationsService {
    fun isBiometricReady(): LiveData<OperationResult2<OperationResult, Boolean>>
}
