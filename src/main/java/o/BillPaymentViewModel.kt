/*
 * Holds a bill payment screen's state: the company and bill as live data, the service and text as
 * plain values, and events for success, error and closing. BillPaymentLocationHandler reads its
 * repository and services to perform the payment.
 */
package o

import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.platformservices.location.LocationProvider
import com.ixvaza.repository.company.CompaniesRepository
import com.model.ixvaza.mitaVan.model.BillToPay
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.model.ixvaza.mitaVan.model.Service
import com.utils.ixvaza.viewModel.MutableLiveEvent

open class BillPaymentViewModel internal constructor(
    val locationProvider: LocationProvider,
    internal val companyPaymentViewModel: CompanyPaymentViewModel,
    internal val companiesRepository: CompaniesRepository,
    internal val authService: AuthService,
    company: Company,
    val service: Service,
    bill: BillToPay,
    val text: String
) : BaseViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    val successEvent = MutableLiveEvent<CompanySuccessPayment>()
    val errorEvent = MutableLiveEvent<String>()
    val billState = MutableLiveData<BillToPay>()
    val companyState = MutableLiveData<Company>()
    val closeEvent = MutableLiveEvent<Unit>()

    /**
     * postValue hands the value to the main thread later, so companyState and billState read null
     * until that dispatch has run.
     */
    init {
        companyState.postValue(company)
        billState.postValue(bill)
    }

}
