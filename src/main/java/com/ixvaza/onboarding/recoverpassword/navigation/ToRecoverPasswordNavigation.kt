package com.ixvaza.onboarding.recoverpassword.navigation

import com.ixvaza.onboarding.recoverpassword.RecoverPasswordNavigation
import com.ixvaza.onboarding.recoverpassword.model.RecoverPasswordRequest
import com.ixvaza.onboarding.recoverpassword.ui.RecoverPasswordActivity
import o.IntentBuilder

internal class ToRecoverPasswordNavigation : RecoverPasswordNavigation {
    override fun getRecoverPasswordIntent(request: RecoverPasswordRequest): IntentBuilder =
        RecoverPasswordActivity.getIntentBuilder(request)
}
