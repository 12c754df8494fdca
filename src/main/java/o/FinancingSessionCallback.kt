/*
 * Adapts repository event outcomes to the optional listener: success passes null, errors are
 * wrapped in ErrorInfo, and session expiry first expires the auth session, then reports the
 * message as an error.
 */
package o

import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import o.ErrorResult as ErrorInfo
import o.LoginCallback as ResultListener

class FinancingSessionCallback(
    private val listener: ResultListener?,
    private val financingCostManager: FinancingCostManager
) : EventCallback {
    override fun onSuccess() {
        listener?.onSuccess(null)
    }

    override fun onError(error: RepositoryErrorLegacy) {
        listener?.onError(ErrorInfo(error))
    }

    override fun onSessionExpired(errorMessage: String) {
        financingCostManager.authService.expireSession()
        listener?.onError(ErrorInfo(errorMessage))
    }
}
