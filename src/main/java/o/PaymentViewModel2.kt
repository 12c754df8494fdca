package o

import androidx.lifecycle.MutableLiveData
import com.telvavel.ixvaza.model.PaymentButtonServiceError
import common.SourceMediator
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
        @JvmField val stateHolder: ObservableStateHolder<StatusMessage>
) : BaseViewModel(), LoadingProvider, Resolver<StatusMessage> by stateHolder {

    /**
     * Holds the observers attached below so onCleared can detach them all together.
     */
    private val registry = ObserverRegistry()

    /**
     * The sale a link is asked for: raw total, cart, login data, facturator. Nested, since o.SaleSummary is another
     * class's name (SaleViewModel's summary).
     */
    data class SaleSummary(val money: Double, val cart: MaterialSaleCart, val loginData: MaterialLoginData, val facturator: Facturator)

    @JvmField
    val saleSummary: TripleSourceLiveData<SaleSummary> = TripleSourceLiveData<SaleSummary>().apply {
        val loginLiveData = loginDataService.getLoginData().dataOnly()
        combiner.add(loginLiveData) { loginData: MaterialLoginData ->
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

    private val paymentResponse = SourceMediator<PaymentButton>()
    private val processing: SourceMediator<Boolean> = SourceMediator<Boolean>().apply {
        value = false
    }
    /**
     * Taken directly from the facturator, not from the summary, so the displayed text is fixed at
     * construction and never follows later login changes.
     */
    private val money: MaterialMoney = facturator.calculateTotal(cart)
    private val moneyText: MutableLiveData<String> = MutableLiveData(MaterialMoneyHelper.asString(money))

    @JvmField
    val refreshTrigger = RefreshTrigger()
    private val canSubmit: SourceMediator<Boolean> = SourceMediator<Boolean>().apply {
        value = false
    }

    private val session = TripleSourceLiveData<PaymentButtonData>().apply {
        // Posts only when the screen event is inactive and a payment response exists; money is
        // asserted non-null since moneyText is seeded at construction.
        merge(this@PaymentViewModel2.refreshTrigger).combine(loading, paymentResponse, loginDataService.getLoginData().dataOnly(), moneyText) { activateScreenEvent: Boolean, success: PaymentButton?, loginData: MaterialLoginData, money: String? ->
            if (!activateScreenEvent && success != null) postValue(PaymentButtonData(success.successUrl, loginData.credentials.name, money!!, success.shareableMessage))
        }
    }

    @JvmField
    val clearError = TripleSourceLiveData<Placeholder>().apply {
        // Emits a fresh marker each time loading turns false, so observers clear the error after
        // every finished request.
        sources.add(loading) {
            if (!it) setValue(Placeholder())
        }
    }

    @JvmField
    val clearSession = TripleSourceLiveData<Placeholder>().apply {
        sources.add(loading) {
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

    /** A command of the screen, as the fragment runs it: `cancel.command.execute()`. */
    class Action(execute: () -> Unit) {
        @JvmField
        val command = Command(execute)
    }

    class Command(val execute: () -> Unit)

    /** The finish button's signal (the binding: `navigation.finishEvent.trigger()`). */
    class Navigation {
        @JvmField
        val finishEvent = RefreshTrigger()
    }

    @JvmField
    val navigation = Navigation()

    /** Closes the screen with no result (the fragment's finishScreen). */
    @JvmField
    val finish = ObservableValue<Unit>()

    /** Closes the screen with RESULT_OK, the link flow done (the fragment's closeWithResult): the finish button. */
    @JvmField
    val finishWithResult = ObservableValue<Unit>().apply { mergeWithTrigger(this, navigation.finishEvent).register { value = Unit } }

    @JvmField
    val cancel = Action { finish.value = Unit }

    // The terms screen's answer deals with the terms error: accepted, the summary's refresh asks for the link again;
    // rejected, no link can be made and the screen closes.
    @JvmField
    val termsAccepted = Action { stateHolder.mutableState.clearError(); saleSummary.refreshTrigger.refresh() }

    @JvmField
    val termsRejected = Action { stateHolder.mutableState.clearError(); finish.value = Unit }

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
        saleSummary.refreshTrigger.refresh()
    }

    /**
     * Each call adds new sources to the same mediators, so every request made keeps reporting into
     * processing, errors and paymentResponse.
     */
    private fun dispatch(money: Double, cart: MaterialSaleCart, loginData: MaterialLoginData, facturator: Facturator) {
        val liveData = paymentButtonViewModel.paymentButton(money, cart, loginData, facturator)
        // Processing feeds the loading aggregator, so the shared loading flag follows this
        // request.
        processing.addSource(liveData.mapLoading()) { process ->
            processing.postValue(process)
        }
        // Both error kinds are emitted with their message as the second argument; terms errors
        // also carry the terms id.
        stateHolder.mutableState.addSource(liveData.failures()) { e: PaymentButtonServiceError ->
            when (e) {
                is PaymentButtonServiceError.TermsAndConditionsRequired -> stateHolder.mutableState.setError(StatusMessage.Coded(e.termsID, e.message), e.message)
                is PaymentButtonServiceError.Other -> stateHolder.mutableState.setError(
                        StatusMessage.Text(e.error.message.orEmpty()),
                        e.error.message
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

    override val loading: ObservableValue<Boolean> get() {
        return loadingAggregator.loading
    }

}
