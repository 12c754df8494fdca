package o

import com.telvavel.ixvaza.model.PaymentButtonServiceError
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import model.MaterialMoneyHelper

/**
 * Contains a SaleSummary, used to show the amount and details of
 * the sale, and the payment button state, which is managed by
 * PaymentButtonViewModel.
 *
 */
internal class PaymentViewModel2 private constructor(
        private val cart: MaterialSaleCart,
        private val facturator: Facturator,
        private val paymentButtonViewModel: PaymentButtonViewModel,
        private val loginDataService: LoginDataService,
        @JvmField val analyticsLogger: AnalyticsLogger,
        private val loadingAggregator: LoadingAggregator,
        @JvmField val stateHolder: ObservableStateHolder<ErrorMessage>
) : BaseViewModel(), LoadingProvider, Resolver<ErrorMessage> {

    /**
     * Holds the observers attached below so onCleared can detach them all together.
     */
    private val registry = ObserverRegistry()

    @JvmField
    val saleSummary: TripleSourceLiveData<SaleSummary> = TripleSourceLiveData<SaleSummary>().apply {
        val loginLiveData = loginDataService.getLoginData().toLiveData()
        sources.add(loginLiveData) { loginData: MaterialLoginData ->
            setValue(
                    SaleSummary(
                            MaterialMoneyHelper.getRawAmount(
                                    facturator.calculateTotal(
                                            cart
                                    )
                            ),
                            cart,
                            loginData,
                            facturator
                    )
            )
        }
        // Every new summary starts a payment request
        val observer: (SaleSummary) -> Unit = { operation: SaleSummary ->
            dispatch(
                operation.money,
                operation.cart,
                operation.loginData,
                operation.facturator
            )
        }
        // Registered through the registry instead of observed directly, so the observer is tied to
        // this view model and removed in onCleared.
        registry.entries.add(ObserverRegistry.Entry(this, FunctionObserver(observer)))
    }

    private val paymentResponse = SourceMediator<PaymentResponse>()
    private val processing: SourceMediator<Boolean> = SourceMediator<Boolean>().apply {
        value = false
    }
    /**
     * Taken directly from the facturator, not from the summary, so the displayed text is fixed at
     * construction and never follows later login changes.
     */
    private val money: MaterialMoney = facturator.calculateTotal(cart)
    private val moneyText: ValueLiveData<String> = ValueLiveData(MaterialMoneyHelper.asString(money))

    @JvmField
    val refreshTrigger = RefreshSignal()
    private val canSubmit: SourceMediator<Boolean> = SourceMediator<Boolean>().apply {
        value = false
    }

    private val session = TripleSourceLiveData<SessionInfo>().apply {
        // Posts only when the screen event is inactive and a payment response exists; money is
        // asserted non-null since moneyText is seeded at construction.
        combineWith(refreshTrigger).addSources(getLoading(), paymentResponse, loginDataService.getLoginData().toLiveData(), moneyText) { activateScreenEvent: Boolean, success: PaymentResponse?, loginData: MaterialLoginData, money: String? ->
            if (!activateScreenEvent && success != null) postValue(SessionInfo(success.saleId, loginData.readerSettings.name, money!!, success.operationNumber))
        }
    }

    @JvmField
    val clearError = TripleSourceLiveData<Placeholder>().apply {
        // Emits a fresh marker each time loading turns false, so observers clear the error after
        // every finished request.
        sources.add(getLoading()) {
            if (!it) setValue(Placeholder())
        }
    }

    @JvmField
    val clearSession = TripleSourceLiveData<Placeholder>().apply {
        sources.add(getLoading()) {
            if (!it) setValue(Placeholder())
        }
    }

    @JvmField
    val responseValue = ObservableValue(paymentResponse)
    @JvmField
    val moneyTextValue = ObservableValue(moneyText)
    @JvmField
    val sessionValue = ObservableValue(session)
    @JvmField
    val clearSessionValue = ObservableValue(clearSession)
    @JvmField
    val clearErrorValue = ObservableValue(clearError)

    companion object Factory {
        fun create(
                cart: MaterialSaleCart,
                facturator: Facturator,
                paymentButtonViewModel: PaymentButtonViewModel,
                loginDataService: LoginDataService,
                analyticsLogger: AnalyticsLogger
        ): PaymentViewModel2 {

            return PaymentViewModel2(cart, facturator, paymentButtonViewModel, loginDataService, analyticsLogger, LoadingAggregator(), ObservableStateHolder())
        }
    }

    /**
     * Runs after every property initializer above, so the processing source and the saleSummary
     * observer already exist when the refresh fires.
     */
    init {
        loadingAggregator.register(processing)
        // Forces the first summary, which starts the first payment request through the registered
        // observer.
        saleSummary.refresher.refresh()
    }

    /**
     * Each call adds new sources to the same mediators, so every request made keeps reporting into
     * processing, errors and paymentResponse.
     */
    private fun dispatch(money: Double, cart: MaterialSaleCart, loginData: MaterialLoginData, facturator: Facturator) {
        val liveData = paymentButtonViewModel.processPayment(money, cart, loginData, facturator)
        // Processing feeds the loading aggregator, so the shared loading flag follows this
        // request.
        processing.addSource(liveData.loading()) { process ->
            processing.postValue(process)
        }
        // Both error kinds are emitted with their message as the second argument; terms errors
        // also carry the terms id.
        stateHolder.errors.addSource(liveData.failures()) { e: PaymentButtonServiceError ->
            when (e) {
                is PaymentButtonServiceError.TermsAndConditionsRequired -> stateHolder.errors.emit(ErrorMessage.Terms(e.termsID, e.message), e.message)
                is PaymentButtonServiceError.Other -> stateHolder.errors.emit(
                        ErrorMessage.Text(e.error.description),
                        e.error.description
                )
            }
        }
        paymentResponse.addSource(liveData.successes()) { paymentResponse ->
            this.paymentResponse.postValue(paymentResponse)
        }
    }

    /**
     * Super runs first, then the registry drops the summary observer so no later summary starts a
     * payment.
     */
    override fun onCleared() {
        super.onCleared()
        registry.clear()
    }

    override fun getLoading(): ObservableValue<Boolean> {
        return loadingAggregator.loading
    }

}
