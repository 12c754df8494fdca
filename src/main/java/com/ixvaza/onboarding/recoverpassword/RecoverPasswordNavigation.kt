package com.ixvaza.onboarding.recoverpassword

import com.ixvaza.onboarding.recoverpassword.model.RecoverPasswordRequest
import o.IntentBuilder

/**
 * Opens the password recovery screens for an e-mail address.
 */
interface RecoverPasswordNavigation {
    fun getRecoverPasswordIntent(request: RecoverPasswordRequest): IntentBuilder
}
