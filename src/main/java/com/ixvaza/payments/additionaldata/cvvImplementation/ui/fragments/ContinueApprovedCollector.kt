package com.ixvaza.payments.additionaldata.cvvImplementation.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

import o.FlowWrappers

class ContinueApprovedCollector(private val fragment: CvvFragment) {
    // Each value of the wrapped continue-approved flow navigates to the success screen with the
    // current CVV; collectLatest cancels a still running navigation when a newer value arrives.
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow: Flow<Boolean> = FlowWrappers.ContinueApprovedFlow(getContinueApproved())
        flow.collectLatest {
            fragment.navigateToSuccess(fragment.viewModel.cvv.value)
        }
    }

    private fun getContinueApproved(): Flow<Boolean> {
        return fragment.viewModel.continueApproved
    }
}
