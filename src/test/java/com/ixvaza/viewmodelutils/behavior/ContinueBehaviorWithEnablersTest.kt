package com.ixvaza.viewmodelutils.behavior

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Continue button of the payment data and onboarding screens: enabled at start is not yet approved. */
class ContinueBehaviorWithEnablersTest {

    @Test
    fun continuingEnabledAtStartIsApprovedOnlyWhenRequested() {
        val behavior = ContinueBehaviorWithEnablers(initialContinueEnabledValue = true)
        assertTrue(behavior.canContinue.value)
        assertFalse(behavior.continueApproved.value)

        behavior.continueRequested()

        assertTrue(behavior.continueApproved.value)
    }
}
