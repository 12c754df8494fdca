package o

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.onboardingLoginDataServicePublic.loginData
import com.ixvaza.platformservices.location.LocationProvider
import com.model.ixvaza.mitaVan.model.CardlessConfirmation
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.model.ixvaza.mitaVan.model.Service
import com.model.ixvaza.model.MaterialLoginData
import support.ServiceLocator as ComponentInjector

/**
 * The cardless payment's confirmation screen (CardlessConfirmationFragment): it shows the confirmation the backend
 * gave for the account, and its continue button sends the payment through CompanyPaymentViewModel with the device's
 * current location, or with none once the location request fails (ConfirmCardlessPaymentCallback,
 * LocationOrErrorCheck).
 */
class CardlessConfirmationViewModel(
    private val companyPaymentViewModel: CompanyPaymentViewModel,
    loginDataService: LoginDataService,
    private val locationProvider: LocationProvider,
    private val company: Company,
    private val selectedService: Service,
    private val cardlessConfirmation: CardlessConfirmation,
    private val loadingAggregator: LoadingAggregator,
    navigationController: NavigationController,
) : BaseViewModel(),
    NavigationController by navigationController,
    LoadingSource by loadingAggregator {

    @JvmField
    val confirmation = ObservableValue<CardlessConfirmation>(MutableLiveData(cardlessConfirmation))

    @JvmField
    val service = ObservableValue<Service>(MutableLiveData(selectedService))

    /** The location request, then the payment's result. */
    private val payment = MediatorLiveData<OperationResult2<AppError, CompanySuccessPayment>>()

    @JvmField
    val actions = Actions()

    @JvmField
    val errorHandler = ErrorHandler()

    /** The payments made; each one reloads the companies screen's balance (PaymentSuccessHandler). */
    private val payments = MediatorLiveData<CompanySuccessPayment>().apply {
        val onPaid = PaymentSuccessHandler(companyPaymentViewModel)
        addSource(payment) {
            if (it is OperationResult2.Success) {
                onPaid(it.value)
                value = it.value
            }
        }
    }

    /** The payment with the user's login data, which the success screen is handed. */
    val successEvent: LiveData<Paid> = MediatorLiveData<Paid>().apply {
        observeBoth(payments, LiveDataUtils.dataOf(loginDataService.loginData)) { paid, login ->
            value = Paid(paid, login)
        }
    }

    init {
        loadingAggregator += payment.map { it is OperationResult2.Loading }
    }

    /** Asks for the location, then sends the payment with it (or without one when it can't be had). */
    private fun confirm() {
        val request = locationProvider.getCurrentLocation().result
        val locationSource = MediatorLiveData<Location>().apply {
            addSource(request) { result -> result.location?.let { value = it } }
        }
        val errorSource = MediatorLiveData<AppError>().apply {
            addSource(request) { result -> if (!result.hasLocation) value = AppError.Failure() }
        }
        val callback = ConfirmCardlessPaymentCallback(
            payment, locationSource, errorSource, companyPaymentViewModel, company, selectedService,
            cardlessConfirmation,
        )
        payment.value = OperationResult2.Loading()
        payment.combineInto(locationSource, errorSource) { location, error ->
            if (LocationOrErrorCheck(location, error)) callback(location, error)
        }
    }

    inner class Actions {
        /** The continue button. */
        @JvmField
        val continueAction = Runnable { confirm() }
    }

    inner class ErrorHandler {
        /** A failed payment, as an error signal with the server's message (none when the session expired). */
        val errorEvent: LiveData<Labeled<Signal>> = MediatorLiveData<Labeled<Signal>>().apply {
            addSource(payment) {
                val error = (it as? OperationResult2.Error)?.error
                if (error is AppError.Failure) value = Labeled(Signal.Error, null, error.message)
            }
        }
    }

    /** A payment made, with the login data of the user who made it. */
    class Paid(val payment: CompanySuccessPayment, val login: MaterialLoginData)

    companion object {
        /** The location provider is the application's; loading and navigation are this screen's own. */
        fun create(
            company: Company,
            publicId: Int,
            serviceSale: CardlessConfirmation,
            loginDataService: LoginDataService,
            companyPaymentViewModel: CompanyPaymentViewModel,
        ) = CardlessConfirmationViewModel(
            companyPaymentViewModel,
            loginDataService,
            ComponentInjector.get(LocationProvider::class.java),
            company,
            company.getService(publicId)!!,
            serviceSale,
            LoadingAggregator(),
            DefaultNavigationController(),
        )
    }
}
