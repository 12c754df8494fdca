/*
 * The ValidateOTPNavigation that navigationModule supplies: each call returns a new
 * ActivityIntentBuilder built with no arguments.
 */
package com.ixvaza.onboarding.otp.navigation

import com.utils.geopagos.architecture.ActivityIntentBuilder
import o.IntentBuilder

class StubToValidateOTPNavigation: ValidateOTPNavigation {
    /**
     * timeoutSeconds is not read, so the default 20 has no effect here.
     */
    override fun getValidateOTPIntent(timeoutSeconds: Long): IntentBuilder {
        return ActivityIntentBuilder()
    }

    override fun getCriticalOperationOTPIntent(): IntentBuilder {
        return ActivityIntentBuilder()
    }
}
