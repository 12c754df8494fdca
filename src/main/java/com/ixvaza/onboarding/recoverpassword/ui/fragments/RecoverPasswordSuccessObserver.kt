package com.ixvaza.onboarding.recoverpassword.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Leaves the success screen when the view model signals a back navigation (what PasswordSuccessNavigationCollector collects). */
internal class RecoverPasswordSuccessObserver(private val fragment: RecoverPasswordSuccessFragment) {

    suspend fun CoroutineScope.invokeSuspend() {
        fragment.viewModel.navigateBack.collectLatest { goBack ->
            if (goBack) fragment.activity?.onBackPressed()
        }
    }
}
