/*
 * Holds the state behind paying for one service of a company: the typed code, whether a
 * phone-style entry is needed, and one-shot events the UI observes. The constructor publishes
 * `phoneRequired` and the selected service once. `confirmCardlessPayment` sends the code to the
 * repository and turns the outcome into a success `Rating`, an error message or an expired
 * session. `CardLookupCallback` routes a looked-up card by its status. `DigitCountValidator`
 * checks the code's digits against the service's length bounds.
 */
package o

import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.company.CompaniesRepository
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.Service
import com.model.ixvaza.mitaVan.model.TransportCardData
import com.utils.ixvaza.viewModel.MutableLiveEvent
import o.DataConstraints.FormatType as InputType
import androidx.lifecycle.ViewModel

/**
 * `serviceIndex` must point at a service that `company.getService` returns as non-null, because
 * the init block and `activeService` both force-unwrap it and would throw.
 */
class CompanyPaymentViewModel2(val companiesRepository: CompaniesRepository, private val authService: AuthService, val company: Company, private val serviceIndex: Int) : ViewModel() {

    val codeInput = MutableLiveData<String>()
    val successEvent = MutableLiveEvent<Rating>()
    val stringEvent = MutableLiveEvent<String>()
    val loadingEvent = MutableLiveEvent<Boolean>()
    val activeCardEvent = MutableLiveEvent<TransportCardData>()
    val inactiveCardEvent = MutableLiveEvent<TransportCardData>()
    val errorEvent = MutableLiveEvent<String>()
    val textEvent = MutableLiveEvent<String>()
    val phoneRequired = MutableLiveData<Boolean>()
    val selectedService = MutableLiveData<Service>()
    init {
        // The code starts as an empty string, so readers of `codeInput` get text rather than null.
        codeInput.postValue("")
        val service = company.getService(serviceIndex)!!
        // Only the `Mobile` and `Phone` formats set `phoneRequired` to true; every other format,
        // including unlisted ones, sets false.
        when (service.constraints.format) {
            InputType.TransportCard -> {
                phoneRequired.postValue(false)
            }
            InputType.Document -> {
                phoneRequired.postValue(false)
            }
            InputType.Number -> {
                phoneRequired.postValue(false)
            }
            InputType.Mobile,
            InputType.Phone -> {
                phoneRequired.postValue(true)
            }
            else -> {
                phoneRequired.postValue(false)
            }
        }
        val currentService = company.getService(serviceIndex)!!
        selectedService.postValue(currentService)
    }

    private val activeService
        get() = company.getService(serviceIndex)!!

    suspend fun confirmCardlessPayment() {
        // A null input is sent as an empty code.
        val number = codeInput.value ?: ""
        when (val response = companiesRepository.getCardlessPaymentConfirmation(company, activeService, number)) {
            is RepositoryResponse.Success -> {
                successEvent.postValue(Rating(number, response.data, company, serviceIndex))
            }
            is RepositoryResponse.Error -> {
                // The message comes from `error.message` for `Request`, from `message` for
                // `Response` and from the reason's text for `IO`; a null message becomes "".
                val message = when(response){
                    is RepositoryResponse.Error.Request ->  {
                        response.error.message?:""
                    }
                    is RepositoryResponse.Error.Response -> {
                        response.message?:""
                    }
                    is RepositoryResponse.Error.IO -> {
                        response.reason.toString()
                    }
                    is RepositoryResponse.Error.Authentication -> {
                        // An authentication failure ends the session and returns at once, so no
                        // error message is posted.
                        authService.expireSession()
                        return
                    }
                }
                errorEvent.postValue(message)
            }
        }
        loadingEvent.postValue(false)

    }

    inner class CardLookupCallback : DataCallback<Any> {
        override fun onDataRetrieved(response: Any) {
            // The cast expects a `TransportCardData`; any other response type throws
            // `ClassCastException`.
            val card = response as TransportCardData
            loadingEvent.postValue(false)
            // Only `Active` goes to `activeCardEvent`; every other status is posted as inactive.
            if (card.status == TransportCardData.Status.Active) {
                activeCardEvent.postValue(card)
            } else {
                inactiveCardEvent.postValue(card)
            }
        }

        override fun onError(error: RepositoryErrorLegacy) {
            loadingEvent.postValue(false)
            errorEvent.postValue(error.details)
        }

        override fun onSessionExpired(s: String) {
            loadingEvent.postValue(false)
            authService.expireSession()
        }
    }

    inner class MaxLengthMapper : Function1<Service, Int> {
        override fun invoke(data: Service): Int {
            return data.maxLength
        }
    }

    // Only the digits of the code count towards the service's length limits.
    inner class DigitCountValidator : Function1<String, Boolean> {
        override fun invoke(data: String): Boolean {
            // For example, "12-34 5" becomes "12345", which has 5 digits and passes when
            // `minLength` ≤ 5 ≤ `maxLength`.
            val cleanCode = data.replace("[^0-9]".toRegex(), "")
            return activeService.minLength <= cleanCode.length && cleanCode.length <= activeService.maxLength
        }
    }

    /**
     * With no maximum set, the limit defaults to 99 digits.
     */
    private val Service.maxLength: Int
        get() = constraints.maxLength?.toInt() ?: 99

    /**
     * With no minimum set, at least 1 digit is required, so a code with no digits fails.
     */
    private val Service.minLength: Int
        get() = constraints.minLength?.toInt() ?: 1
}
