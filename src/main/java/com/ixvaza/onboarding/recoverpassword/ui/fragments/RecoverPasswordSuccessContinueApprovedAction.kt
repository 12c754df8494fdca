package com.ixvaza.onboarding.recoverpassword.ui.fragments

import com.ixvaza.utils.TransitionHelper

/**
 * What the success screen does with each continueApproved value: once continuing is approved it closes its
 * activity with the out-to-down transition (the body of FinishActivityCollector, a
 * coroutine-lambda class that can't be built as source).
 */
internal class RecoverPasswordSuccessContinueApprovedAction(private val fragment: RecoverPasswordSuccessFragment) {

    suspend fun invokeSuspend(value: Any?) {
        if (value as Boolean) {
            val activity = fragment.activity
            if (activity != null) {
                activity.finish()
                TransitionHelper.outToDownTransition(activity)
            }
        }
    }
}
