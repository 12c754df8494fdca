package com.ixvaza.onboarding.recoverpassword.service

import androidx.lifecycle.LiveData
import o.OperationResult
import o.OperationResult2

interface RecoverPasswordService {
    fun recoverPassword(username: String): LiveData<OperationResult2<OperationResult, Unit>>
}
