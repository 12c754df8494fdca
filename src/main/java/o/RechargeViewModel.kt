/*
 * Holds the inputs and outcome signals of one recharge: the company, account number and material
 * money it was created with, plus loading, success, error and close signals.
 * LocationRechargeAction reads these and reaches the repository, auth service and payment view
 * model through the internal properties.
 */
package o

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.platformservices.location.LocationProvider
import com.ixvaza.repository.company.CompaniesRepository
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.model.MaterialMoney
import com.utils.ixvaza.viewModel.MutableLiveEvent

class RechargeViewModel(
    val locationProvider: LocationProvider,
    internal val companyPaymentViewModel: CompanyPaymentViewModel,
    internal val companiesRepository: CompaniesRepository,
    internal val authService: AuthService,
    rechargeCompany: RechargeCompany,
    val accountNumber: String,
    val materialMoney: MaterialMoney
) : ViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    val paymentSuccess = MutableLiveEvent<CompanySuccessPayment>()
    val errorMessage = MutableLiveEvent<String>()
    val closeRequested = MutableLiveEvent<Unit>()
    val rechargeCompanyState = MutableLiveData<RechargeCompany>()

    init {
        // postValue delivers the company later on the main thread, so rechargeCompanyState.value
        // can still be null right after construction.
        rechargeCompanyState.postValue(rechargeCompany)
    }
}
