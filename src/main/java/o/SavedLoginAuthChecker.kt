/*
 * On a loaded saved login, it checks the auth service's current authenticated state. Only when
 * that state is present and true does it restore the login data, publish the saved login and
 * continue authenticated. Every other case is ignored.
 */
package o

import common.DataState
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService

internal class SavedLoginAuthChecker(
    private val viewModel: LoginViewModel,
) : (Outcome<StorageError, SavedLogin>?) -> Unit {
    override fun invoke(h: Outcome<StorageError, SavedLogin>?) {
        // No action while a login is in progress, so this check does not run alongside it.
        if (LoginViewModel.isLoginInProgress(viewModel))
            return

        // Null outcomes and storage failures stop here.
        if (h !is Outcome.Success)
            return

        val savedLogin = h.data

        val authService = LoginViewModel.authServiceSource(viewModel).get() as AuthService

        // This reads the current value only; a null or non-present state leaves everything
        // unchanged.
        val authStatus = authService.authenticated.value as DataState<*>?

        authStatus?.let {
            if (authStatus.status == DataState.Status.Present) {
                // The enclosing check has already confirmed Present, so this requirement always
                // passes.
                require(authStatus.status == DataState.Status.Present) {
                    "No se puede acceder a Data cuando no es isPresent"
                }
                val authenticated = authStatus.data!!
                // The data is cast to Boolean, which throws if it has another type; false does
                // nothing.
                if (authenticated as Boolean) {
                    // Login data is applied and the saved login published before
                    // continueAuthenticated runs.
                    LoginViewModel.applyLoginData(viewModel, savedLogin.loginData)
                    LoginViewModel.savedLoginState(viewModel).setValue(savedLogin)
                    LoginViewModel.continueAuthenticated(viewModel)
                }
            }
        }
    }
}
