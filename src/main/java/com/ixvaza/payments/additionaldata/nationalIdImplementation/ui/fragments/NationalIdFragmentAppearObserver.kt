package com.ixvaza.payments.additionaldata.nationalIdImplementation.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import o.FlowWrappers

internal class NationalIdFragmentAppearObserver(private val fragment: NationalIdFragment) {
    suspend fun observe(coroutineScope: CoroutineScope) {
        // Each new approval value cancels the previous block and navigates with the current national id.
        FlowWrappers.ContinueApprovedFlow(fragment.viewModel.continueApproved).collectLatest {
            fragment.navigateToSuccess(fragment.viewModel.nationalId.value)
        }
    }
}
