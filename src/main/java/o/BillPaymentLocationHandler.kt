/*
 * Pays a bill once a location fix arrives. It reads the company, service, bill and text from the
 * view model and sends them with the location to the companies repository. It then turns the
 * callback into view model events. On success it posts a payment and refreshes the company payment
 * view model's close event. On an error or an expired session it sets loading to false.
 */
package o

import android.location.Location
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment

class BillPaymentLocationHandler(private val viewModel: BillPaymentViewModel) : (Location) -> Unit {

    override fun invoke(location: Location) {
        val companiesRepository = viewModel.companiesRepository
        val company = viewModel.companyState.value!!
        val service = viewModel.service
        val bill = viewModel.billState.value!!
        val text = viewModel.text

        companiesRepository.payServiceBill(company,
                service, bill, text, location, object : DataCallback<CompanySuccessPayment> {
            override fun onDataRetrieved(payment: CompanySuccessPayment) {
                val value = viewModel.billState.value!!
                // Only the amount changes: the bill's current total replaces the repository's
                // amount, and the other fields are copied from the payment.
                val newPayment = CompanySuccessPayment(
                    payment.operationId, value.totalAmount, payment.commission,
                    payment.tax, payment.surcharge, payment.balance)
                viewModel.successEvent.postValue(newPayment)
                viewModel.companyPaymentViewModel.closeEvent.refresh()
            }

            override fun onError(error: RepositoryErrorLegacy) {
                viewModel.loadingState.postValue(false)
                viewModel.errorEvent.postValue(error.details)
            }

            override fun onSessionExpired(s: String) {
                viewModel.loadingState.postValue(false)
                viewModel.authService.expireSession()
            }
        })
    }

}
