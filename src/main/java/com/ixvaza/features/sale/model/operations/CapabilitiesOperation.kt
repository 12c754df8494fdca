/*
 * Waits for a successful capabilities value from the login view model, then either lets the chain
 * continue or routes the user to biometrics, to user data completion or to an error. Only the
 * first matching case is acted on, checked in the order transaction, biometric, user data.
 */
package com.ixvaza.features.sale.model.operations

import androidx.lifecycle.LifecycleOwner
import o.ChainedOperation
import o.LoginViewModel
import o.TaskChain
import o.successes

class CapabilitiesOperation(
    private val loginViewModel: LoginViewModel,
    private val callback: CapabilitiesCallback,
    private val owner: LifecycleOwner
) : ChainedOperation() {
    override fun execute(taskCallback: TaskChain.Completion) {
        // The checks run inside the observer, so this step finishes only when a success value
        // arrives, not when execute returns.
        loginViewModel.capabilities.successes().observe(owner
        ) { userCapabilities ->
            if (userCapabilities.canMakeTransaction()) {
                taskCallback.onComplete()
            } else if (userCapabilities.fallbackToBiometric()) {
                callback.goToBiometric()
            } else if (userCapabilities.fallbackToUserData()) {
                callback.goToCompleteUserData()
            } else {
                // Reached only when no fallback applies. The disable reason may be null, as the
                // callback's parameter type allows.
                callback.onCapabilityError(userCapabilities.transactionDisableReason())
            }
        }
    }

    interface CapabilitiesCallback {
        /**
         * Go to biometrics screen.
         */
        fun goToBiometric()

        /**
         * Go to complete user data.
         */
        fun goToCompleteUserData()

        /**
         * When an error came from the capabilities.
         */
        fun onCapabilityError(errorMessage: String?)
    }
}
