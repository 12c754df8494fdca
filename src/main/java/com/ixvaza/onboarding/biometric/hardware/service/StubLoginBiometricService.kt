/*
 * Fixed-answer BiometricLoginService that keeps no stored state: reading reports biometric login
 * as DISABLED, and any attempt to change it reports an error.
 */
package com.ixvaza.onboarding.biometric.hardware.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboarding.biometric.hardware.model.BiometricLoginSavedState
import o.OperationResult
import o.OperationResult2

class StubLoginBiometricService: BiometricLoginService {
    /**
     * Each call builds a new MutableLiveData already holding the value, so observers receive it as
     * soon as they subscribe.
     */
    override fun getBiometricLoginState(): LiveData<OperationResult2<OperationResult, BiometricLoginSavedState>> =
        MutableLiveData(OperationResult2.Success(BiometricLoginSavedState.DISABLED))

    /**
     * The enabled argument is ignored, whether true or false.
     */
    override fun setBiometricState(enabled: Boolean): LiveData<OperationResult2<OperationResult, Unit>> =
        MutableLiveData(OperationResult2.Error(OperationResult.Error()))
}
