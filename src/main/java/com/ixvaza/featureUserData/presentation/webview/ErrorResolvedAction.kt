/*
 * Wraps a labeled UI error in a no-argument callback that tells the fragment's view model the
 * error is resolved.
 */
package com.ixvaza.featureUserData.presentation.webview

import com.ixvaza.featureUserData.model.UserDataUIError
import o.Labeled

internal class ErrorResolvedAction(
    private val fragment: UserDataWebviewFragment,
    private val error: Labeled<UserDataUIError>
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.onErrorResolved(error)
    }
}
