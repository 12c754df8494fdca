package com.ixvaza.onboarding.biometric.hardware.service

import androidx.lifecycle.LiveData
import com.ixvaza.onboarding.biometric.hardware.model.BiometricLoginSavedState
import o.InitialValueLiveData
import o.OperationResult
import o.OperationResult2

class StubLoginBiometricService: BiometricLoginService {
    override fun getBiometricLoginState(): LiveData<OperationResult2<OperationResult, BiometricLoginSavedState>> =
        InitialValueLiveData(OperationResult2.Success(BiometricLoginSavedState.DISABLED))

    override fun setBiometricState(enabled: Boolean): LiveData<OperationResult2<OperationResult, Unit>> =
        InitialValueLiveData(OperationResult2.Error(OperationResult.Error()))
}
