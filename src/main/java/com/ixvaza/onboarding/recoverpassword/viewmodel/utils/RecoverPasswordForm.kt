package com.ixvaza.onboarding.recoverpassword.viewmodel.utils

import androidx.lifecycle.LiveData

import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import android.util.Patterns

class RecoverPasswordForm(email: String = "") {

    val email: MutableLiveData<String> =
        MutableLiveData(
            email
        )

    // Valid when the entered e-mail is not empty and matches the e-mail pattern
    val valid: LiveData<Boolean> =
        this.email.map { it.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(it).matches() }
}
