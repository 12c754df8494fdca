/*
 * Starts the success fragment's two observers concurrently in the caller's scope. invokeSuspend
 * returns right after launching them, and the child coroutines keep running after that and are
 * cancelled with the scope.
 */
package com.ixvaza.onboarding.recoverpassword.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RecoverPasswordSuccessObserversLauncher(
    private val fragment: RecoverPasswordSuccessFragment
) {

    // Starts both observers as separate child coroutines of the given scope.
    suspend fun CoroutineScope.invokeSuspend() {
    launch { observeFirst(fragment) }
    launch { RecoverPasswordSuccessContinueApprovedObserver(fragment).run { invokeSuspend() } }
}

/**
 * Runs the general observer with the launched coroutine's scope as its receiver.
 */
private suspend fun CoroutineScope.observeFirst(fragment: RecoverPasswordSuccessFragment) {
    RecoverPasswordSuccessObserver(fragment).run { invokeSuspend() }
}


}
