package com.ixvaza.onboarding.recoverpassword.viewmodel.utils

import androidx.lifecycle.LiveData

import shared.EditableLiveData
import shared.LiveDataMapper
import shared.ValidationPatterns

class RecoverPasswordForm(email: String = "") {

    val email: EditableLiveData<String> =
        EditableLiveData(
            email
        )

    // Valid when the entered e-mail is not empty and matches the e-mail pattern
    val valid: LiveData<Boolean> =
        LiveDataMapper.map(
            this.email
        ) { it.isNotEmpty() && ValidationPatterns.EMAIL.matcher(it).matches() }
}
