/*
 * Collects a document number from a bound form and requests a payment OTP with the current
 * facturator, login data and device location, then exposes the loading, error and
 * navigation-to-code state that the request produces. The first init block feeds the form, the
 * facturator and the login data into requestOtpSource's combiner, which publishes an operation
 * only for a valid form. onContinueRequested fires that source's trigger, and the registered
 * OtpRequestHandler passes each delivered operation to requestOTP. requestOTP marks loading,
 * fetches the location and calls requestPaymentOtp, which splits the service result into loading,
 * failure and success streams wired into shared mediators. Back navigation is enabled from the
 * negated loading state.
 */
package com.ixvaza.featurePaymentWithId.ui.inputId.viewModel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.ixvaza.featurePaymentWithId.service.PaymentWithIdService
import com.ixvaza.featurePaymentWithId.ui.inputId.model.DniInputForm
import com.ixvaza.featurePaymentWithId.ui.inputId.model.RequestOTPError
import com.ixvaza.featurePaymentWithId.ui.inputId.model.RequestOTPServiceOperation
import com.ixvaza.featurePaymentWithId.ui.inputId.model.ToInputCodeNavigationDirection
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.onboardingLoginDataServicePublic.loginData
import com.ixvaza.platformservices.location.LocationProvider
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import o.BaseViewModel
import o.ErrorResolver
import o.FacturatorHolder
import o.LoadingAggregator
import o.LoadingSource
import o.Labeled
import o.NavigationHandler as NavigationHelper
import o.NavigationSource
import o.ObservableBindingLiveData
import o.ObservableStateHolder
import o.ObservableValue
import o.ObserverRegistry
import o.Placeholder
import o.TripleSourceLiveData
import o.clearError
import o.failures as errorOf
import o.switchMap as flatMap
import o.mapLoading as loadingOf
import o.setError
import o.successes as successOf
import o.dataOnly as wrap

/**
 * create builds a new LoadingAggregator, NavigationHelper and ObservableStateHolder for each
 * instance, so every view model made through it owns its own loading, navigation and error state.
 */
class PayWithIdInputIdViewModel(
    private val saleCart: MaterialSaleCart,
    private val paymentService: PaymentWithIdService,
    private val loginDataService: LoginDataService,
    private val facturatorHolder: FacturatorHolder,
    private val locationProvider: LocationProvider,
    private val loadingAggregator: LoadingAggregator,
    private val navigationHelper: NavigationHelper,
    private val errorHolder: ObservableStateHolder<RequestOTPError>
) : BaseViewModel(),
    NavigationSource,
    LoadingSource,
    ErrorResolver<RequestOTPError> {

    companion object {
        fun create(
            saleCart: MaterialSaleCart,
            paymentService: PaymentWithIdService,
            loginDataService: LoginDataService,
            facturatorHolder: FacturatorHolder,
            locationProvider: LocationProvider
        ) = PayWithIdInputIdViewModel(
            saleCart,
            paymentService,
            loginDataService,
            facturatorHolder,
            locationProvider,
            LoadingAggregator(),
            NavigationHelper(),
            ObservableStateHolder()
        )
    }

    /** Handles data binding against the MVVM architecture pattern.
     * */
    val documentInputForm = ObservableBindingLiveData<DniInputForm>().apply {
        // The form starts with an empty document, so observers have a value before the user types.
        setNewValue(DniInputForm(""))
    }

    private val observerRegistry = ObserverRegistry()

    /**
     * Sources on this mediator are swapped on every request, so it posts navigation only from the
     * latest request's success stream.
     */
    private val navigateToInputCodeSource = MediatorLiveData<ToInputCodeNavigationDirection>()
    /**
     * These hold the sources added by the last request so they can be removed before new ones are
     * added; otherwise an earlier request could keep posting loading, errors or navigation.
     */
    private var previousLoadingSource: LiveData<*>? = null
    private var previousErrorSource: LiveData<*>? = null
    private var previousSuccessSource: LiveData<*>? = null

    private val requestOtpSource = TripleSourceLiveData<RequestOTPServiceOperation>()

    /**
     * This is an inner class so it can call the private requestOTP of its enclosing view model.
     */
    private inner class OtpRequestHandler : (RequestOTPServiceOperation) -> Unit {
        override fun invoke(operation: RequestOTPServiceOperation) {
            requestOTP(
                operation.documentNumber,
                operation.facturator,
                operation.loginData
            )
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block needs
     * documentInputForm, observerRegistry and requestOtpSource declared above it.
     */
    init {
        val documentObservable: LiveData<DniInputForm> = documentInputForm

        val facturatorObservable = facturatorHolder.viewModel
            .currencyConfig
            .flatMap(o.FacturatorMapper(facturatorHolder))
            .wrap()

        val loginDataObservable = loginDataService.loginData
            .wrap()

        requestOtpSource.combiner.combine(
            documentObservable,
            facturatorObservable,
            loginDataObservable
        )
        { document, facturator, loginData ->
            if (document.isValid) {
                requestOtpSource.value = RequestOTPServiceOperation(
                    document.rawValue,
                    facturator,
                    loginData
                )
            }
        }

        // Observing through observerRegistry lets onCleared remove this observer with
        // unregisterAll.
        observerRegistry.observe(
            requestOtpSource,
            OtpRequestHandler()
        )
    }

    /** Represents whenever a transaction is being processed.
     * */
    private val loadingFlag = MediatorLiveData<Boolean>().apply {
        // The initial false marks that no request is in flight.
        value = false
    }.also { mediator ->
        loadingAggregator.register(mediator)
    }

    override val loading: ObservableValue<Boolean>
        get() = loadingAggregator.loading

    /**
     * This block comes after loadingFlag's initializer, so loadingFlag is already registered with
     * the aggregator when loading is read here.
     */
    init {
        navigationHelper.setCanNavigateBack(loading.map(Boolean::not))
    }

    val navigateToInputCode = ObservableValue(navigateToInputCodeSource)

    override val navigateBack: ObservableValue<Placeholder>
        get() = navigationHelper.navigateBack

    /** Exposes whenever an error takes place.
     * */
    val error: ObservableValue<Labeled<RequestOTPError>>
        get() = errorHolder.errorState

    private fun requestOTP(documentNumber: String, facturator: Facturator, loginData: MaterialLoginData) {
        // Loading is raised before the location lookup, so it also covers the wait for the
        // location.
        loadingFlag.postValue(true)
        locationProvider.getLocation {
            requestPaymentOtp(
                it,
                documentNumber,
                facturator,
                loginData
            )
        }
    }

    private fun requestPaymentOtp(
        lastKnownLocation: Location,
        document: String,
        facturator: Facturator,
        loginData: MaterialLoginData
    ) {
        val result =
            paymentService.requestPaymentOTP(
                document,
                lastKnownLocation,
                saleCart,
                facturator,
                loginData
            )
        // Each request replaces the previous request's loading, error and success sources on the
        // shared mediators, so only the latest request drives them.
        previousLoadingSource?.let { loadingFlag.removeSource(it) }
        previousErrorSource?.let { errorHolder.errorMediator.removeSource(it) }
        previousSuccessSource?.let { navigateToInputCodeSource.removeSource(it) }
        // Each call derives a separate stream from the same result, one for loading, one for
        // failures and one for successes.
        val loadingResult = result.loadingOf()
        val errorResult = result.errorOf()
        val successResult = result.successOf()
        previousLoadingSource = loadingResult
        previousErrorSource = errorResult
        previousSuccessSource = successResult
        loadingFlag.addSource(loadingResult)
        { loadingFlag.postValue(it) }
        errorHolder.errorMediator.addSource(errorResult)
        { errorHolder.errorMediator.setError(RequestOTPError.Other, it) }
        navigateToInputCodeSource.addSource(successResult)
        { navigateToInputCodeSource.postValue(ToInputCodeNavigationDirection(document, it.referenceNumber)) }
    }

    fun onContinueRequested() {
        requestOtpSource.trigger.trigger()
    }

    override fun backRequested() {
        navigationHelper.backRequested()
    }

    override fun onCleared() {
        super.onCleared()
        observerRegistry.unregisterAll()
    }

    override fun onErrorResolved(error: Labeled<RequestOTPError>) {
        // Resolving an error clears the shared error mediator, whereas onErrorNotResolved passes
        // the error to ObservableStateHolder.dismiss and leaves the mediator untouched.
        errorHolder.errorMediator.clearError()
    }

    override fun onErrorNotResolved(error: Labeled<RequestOTPError>) {
        ObservableStateHolder.dismiss(error)
    }
}
