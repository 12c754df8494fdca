/*
 * Contract for building intents to the OTP validation and critical-operation OTP screens.
 */
package com.ixvaza.onboarding.otp.navigation

import o.IntentBuilder

interface ValidateOTPNavigation {

    /**
     * Callers that omit timeoutSeconds pass 20.
     */
    fun getValidateOTPIntent(timeoutSeconds: Long = 20): IntentBuilder

    fun getCriticalOperationOTPIntent(): IntentBuilder

    companion object
}
