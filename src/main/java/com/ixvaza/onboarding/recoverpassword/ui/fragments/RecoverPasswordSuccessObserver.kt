package com.ixvaza.onboarding.recoverpassword.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Leaves the success screen when its view model approves a back request (the first commit's
 * PasswordSuccessNavigationCollector, a coroutine-lambda class that can't be built as source, collects
 * navigateBack the same way).
 */
internal class RecoverPasswordSuccessObserver(private val fragment: RecoverPasswordSuccessFragment) {

    suspend fun CoroutineScope.invokeSuspend() {
        fragment.viewModel.navigateBack.collectLatest { goBack ->
            if (goBack) {
                fragment.activity?.onBackPressed()
            }
        }
    }
}
