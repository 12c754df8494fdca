/*
 * Collects a one-time code and, when the request operation emits, makes a payment through
 * PaymentWithIdService with the device location and the current login data. The operation's output
 * drives makePayment, which splits the service's result into three streams and feeds them into
 * shared mediators. Loading reaches loadingAggregator, which also decides whether back navigation
 * is allowed. Failures go to errorHolder as PaymentWithIdError.Other, and successes become
 * ToSuccessNavigationDirection events. The create factory builds the aggregator, navigation
 * delegate and error holder, and onCleared drops the observer registered in init.
 */
package com.ixvaza.featurePaymentWithId.ui.inputCode.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.ixvaza.featurePaymentWithId.service.PaymentWithIdService
import com.ixvaza.featurePaymentWithId.ui.inputCode.model.OTPInputForm
import com.ixvaza.featurePaymentWithId.ui.inputCode.model.PaymentWithIdError
import com.ixvaza.featurePaymentWithId.ui.inputCode.model.RequestPaymentWithIdServiceOperation
import com.ixvaza.featurePaymentWithId.ui.inputCode.model.ToSuccessNavigationDirection
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.platformservices.location.LocationProvider
import com.model.ixvaza.model.MaterialLoginData
import support.BaseViewModel
import support.Event
import com.ixvaza.onboardingLoginDataServicePublic.loginData
import o.dataOnly
import o.LoadingAggregator
import o.NavigationController
import o.NavigationDelegate
import o.ObservableBindingLiveData
import o.ObservableStateHolder
import o.ObservableValue
import o.ObserverRegistry
import o.ReplayLiveData as OperationLiveData
import o.Resolver
import o.LoadingSource as ViewModelContract
import o.failures as errors
import o.mapLoading as isSuccess
import o.setError
import o.successes as values

/**
 * Satisfies ViewModelContract by exposing the aggregator's loading flag, forwards
 * NavigationController calls to navigationDelegate, and hands error resolution to errorHolder.
 */
class PayWithIdInputCodeViewModel(
    private val userId: String,
    private val paymentId: String,
    private val service: PaymentWithIdService,
    private val loginDataService: LoginDataService,
    private val locationProvider: LocationProvider,
    private val loadingAggregator: LoadingAggregator,
    private val navigationDelegate: NavigationDelegate,
    private val errorHolder: ObservableStateHolder<PaymentWithIdError>
) : BaseViewModel(),
    ViewModelContract,
    NavigationController by navigationDelegate,
    Resolver<PaymentWithIdError> {

    /**
     * Seeded with an empty code so the form holds a value before the user types anything.
     */
    val codeInputForm = ObservableBindingLiveData<OTPInputForm>().apply {
        setNewValue(OTPInputForm(""))
    }

    private val observers = ObserverRegistry()

    /**
     * Kept private and mutable so only makePayment can post to it, while the view sees the
     * read-only navigateToSuccess wrapper.
     */
    private val navigateToSuccessSource = MediatorLiveData<ToSuccessNavigationDirection>()
    val navigateToSuccess: ObservableValue<ToSuccessNavigationDirection> =
        ObservableValue(navigateToSuccessSource)

    // Emits a payment request whenever the form and the login data are combined and the code is valid.
    private val requestOperation = OperationLiveData<RequestPaymentWithIdServiceOperation>().apply {
        sources.combine(
            codeInputForm,
            loginDataService.loginData.dataOnly()
        ) { form: OTPInputForm, loginData: MaterialLoginData ->
            if (form.isValid()) {
                value = RequestPaymentWithIdServiceOperation(form.getRawValue(), loginData)
            }
        }
    }

    /**
     * Starts at false so nothing is shown as loading until the first payment begins.
     */
    private val loadingSource = MediatorLiveData<Boolean>().apply { value = false }
    /**
     * These three fields keep the streams of the last request so the next makePayment call can
     * detach them before attaching new ones.
     */
    private var previousLoadingSource: LiveData<*>? = null
    private var previousErrorSource: LiveData<*>? = null
    private var previousValueSource: LiveData<*>? = null
    override val loading
        get() = loadingAggregator.loading

    init {
        // Registered through observers so onCleared can remove this observation in one call.
        observers.observe(requestOperation) {
            makePayment(it.code, it.loginData)
        }
        loadingAggregator.track(loadingSource)
        // Back navigation is allowed only while nothing is loading: loading true gives false, and
        // loading false gives true.
        navigationDelegate.setCanNavigateBack(loading.map { !it })
    }

    val error: ObservableValue<Event<PaymentWithIdError>>
        get() = errorHolder.error

    fun onContinueRequested() {
        // The trigger goes to requestOperation, so whether a payment starts still depends on the
        // combine block above.
        requestOperation.trigger.fire()
    }

    override fun onErrorNotResolved(error: Event<PaymentWithIdError>) {
        errorHolder.onErrorNotResolved(error)
    }

    override fun onErrorResolved(error: Event<PaymentWithIdError>) {
        errorHolder.onErrorResolved(error)
    }

    private fun makePayment(code: String, loginData: MaterialLoginData) {
        // Posted before the location lookup so the loading state also covers the wait for a
        // location.
        loadingSource.postValue(true)
        locationProvider.getLocation {
            val liveData =
                service.makePayment(paymentId, code, it, loginData)

            // Each call replaces the previous request's sources on the shared mediators, so only
            // the latest request drives them.
            previousLoadingSource?.let { loadingSource.removeSource(it) }
            previousErrorSource?.let { errorHolder.errorSource.removeSource(it) }
            previousValueSource?.let { navigateToSuccessSource.removeSource(it) }
            // All three streams come from the same service result, so loading, failure and success
            // for one request stay paired.
            val loadingResult = liveData.isSuccess()
            val errorResult = liveData.errors()
            val valueResult = liveData.values()
            previousLoadingSource = loadingResult
            previousErrorSource = errorResult
            previousValueSource = valueResult
            // Posting each update means the aggregator, and with it back navigation, follows the
            // current request's progress.
            loadingSource.addSource(loadingResult) {
                loadingSource.postValue(it)
            }

            errorHolder.errorSource.addSource(errorResult) {
                // Every failure is reported as PaymentWithIdError.Other, with the failure value
                // passed along to setError.
                errorHolder.errorSource.setError(PaymentWithIdError.Other, it)
            }

            navigateToSuccessSource.addSource(valueResult) {
                // The login data captured for this request is sent with the result, so the success
                // screen gets the data used for the payment.
                navigateToSuccessSource.postValue(
                    ToSuccessNavigationDirection(
                        loginData,
                        it!!
                    )
                )
            }
        }
    }

    companion object {
        fun create(
            userId: String,
            paymentId: String,
            service: PaymentWithIdService,
            loginDataService: LoginDataService,
            locationProvider: LocationProvider
        ): PayWithIdInputCodeViewModel {
            // Each view model gets its own aggregator, delegate and error holder, so loading and
            // error state are not shared between instances.
            return PayWithIdInputCodeViewModel(
                userId,
                paymentId,
                service,
                loginDataService,
                locationProvider,
                LoadingAggregator(),
                NavigationDelegate(),
                ObservableStateHolder()
            )
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Cleared after super.onCleared so the request observation from init does not outlive the
        // view model.
        observers.clear()
    }
}
