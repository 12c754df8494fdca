/*
 * Receives installment plans from the repository, publishes them as a success on the manager's
 * plans LiveData and notifies the optional listener; errors and session expiry are handled as in
 * the session callback.
 */
package o

import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import o.ErrorResult as ErrorInfo
import o.LoginCallback as ResultListener
import o.Resource as ResultState

class PlansCallback(
    private val financingCostManager: FinancingCostManager,
    private val listener: ResultListener?
) : DataCallback<List<InstallmentPlan>> {

    override fun onDataRetrieved(data: List<InstallmentPlan>) {
        // Skips posting when the current value already equals a success over the same data, so
        // observers are not re-notified; the listener hears success either way.
        if (financingCostManager.plans.value == ResultState.success(data)) {
            listener?.onSuccess(null)
        } else {
            financingCostManager.plans.run {
                postValue(ResultState.success(data))
                listener?.onSuccess(null)
            }
        }
    }

    override fun onError(error: RepositoryErrorLegacy) {
        listener?.onError(ErrorInfo(error))
    }

    override fun onSessionExpired(errorMessage: String) {
        financingCostManager.authService.expireSession()
        listener?.onError(ErrorInfo(errorMessage))
    }
}
