/*
 * Passes each value emitted by the fragment view model's continueApproved flow to a new
 * continue-approved action for the same fragment.
 */
package com.ixvaza.onboarding.recoverpassword.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class RecoverPasswordSuccessContinueApprovedObserver(private val fragment: RecoverPasswordSuccessFragment) {

    suspend fun CoroutineScope.invokeSuspend() {
        // collectLatest cancels an action that is still suspended when a newer value arrives, so
        // only the latest value's action can finish.
        fragment.viewModel.continueApproved.collectLatest { handleContinueApproved(fragment, it) }
    }

    private suspend fun handleContinueApproved(fragment: RecoverPasswordSuccessFragment, value: Any?) {
        RecoverPasswordSuccessContinueApprovedAction(fragment).invokeSuspend(value)
    }
}
