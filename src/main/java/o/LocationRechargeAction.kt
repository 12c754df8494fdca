/*
 * Runs a company recharge once a location is available, taking the company, account number and
 * material money from a RechargeViewModel. The repository callback either emits the payment and
 * closes the payment screen, or clears loading and reports the error or expires the session.
 */
package o

import android.location.Location
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment

/**
 * Because it is a (Location) -> Unit, an instance can be handed directly to code that delivers a
 * Location.
 */
class LocationRechargeAction(private val viewModel: RechargeViewModel) : (Location) -> Unit {
    override fun invoke(location: Location) {
        rechargeAtLocation(location)
    }

    fun rechargeAtLocation(location: Location) {
        // The current company state is cast to Company; a null or differently typed value makes
        // the cast throw before any request is sent.
        viewModel.companiesRepository.recharge(
            viewModel.rechargeCompanyState.value as Company,
            viewModel.accountNumber,
            viewModel.materialMoney,
            location,
            object : DataCallback<CompanySuccessPayment> {
                override fun onDataRetrieved(o: CompanySuccessPayment) {
                    // The returned payment is re-emitted carrying the material money chosen for this recharge
                    val paymentSuccessWithMaterialMoney =
                        o.copy(amount =
                            viewModel.materialMoney
                        )
                    viewModel.paymentSuccess.postValue(paymentSuccessWithMaterialMoney)
                    viewModel.companyPaymentViewModel.closeEvent.refresh()
                }

                override fun onError(repositoryErrorLegacy: RepositoryErrorLegacy) {
                    viewModel.isLoading.postValue(false)
                    viewModel.errorMessage.postValue(repositoryErrorLegacy.details)
                }

                override fun onSessionExpired(userMessage: String) {
                    viewModel.isLoading.postValue(false)
                    viewModel.authService.expireSession()
                }
            }
        )
    }
}
