/*
 * Pushes a retrieved bill list into the view model's billsLiveData before telling the optional
 * LoginCallback of success, and forwards errors and expired sessions to it as ErrorResult.
 */
package o

import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.model.ixvaza.mitaVan.model.BillToPay

class CompaniesDataCallback(
    private val viewModel: CompanyPaymentViewModel,
    private val callback: LoginCallback?,
) : DataCallback<List<BillToPay>> {
    override fun onDataRetrieved(data: List<BillToPay>) {
        val companies = data
        // Assigning value directly, not postValue, means this callback must be invoked on the main
        // thread.
        viewModel.billsLiveData.value = companies
        callback?.onSuccess(null)
    }

    override fun onError(throwable: RepositoryErrorLegacy) {
        callback?.onError(ErrorResult(throwable))
    }

    override fun onSessionExpired(message: String) {
        callback?.onError(ErrorResult(message))
        // The session is expired only after the callback has been notified.
        viewModel.authService.expireSession()
    }
}
