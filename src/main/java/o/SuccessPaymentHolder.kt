package o

import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment

class SuccessPaymentHolder(company: Company, successPayment: CompanySuccessPayment) : BaseViewModel() {

    /*
     * save company entity
     */
    val companyLiveData = LiveValue<Company>()

    /*
     * Result of the company payment
     */
    val successPaymentLiveData = LiveValue<CompanySuccessPayment>()

    /**
     * Both live values are filled from the constructor arguments, and the payment result is posted
     * before the company.
     */
    init {
        successPaymentLiveData.postValue(successPayment)
        companyLiveData.postValue(company)
    }

}
