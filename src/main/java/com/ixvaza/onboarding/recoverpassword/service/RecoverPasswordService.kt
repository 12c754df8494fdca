/*
 * Declares password recovery by username, answered with observable error-or-empty-success results.
 */
package com.ixvaza.onboarding.recoverpassword.service

import androidx.lifecycle.LiveData
import common.ErrorModel
import common.Result

interface RecoverPasswordService {
    fun recoverPassword(username: String): LiveData<Result<ErrorModel, Unit>>
}
