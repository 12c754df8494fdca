/*
 * Drives the screen where a sale's payment method is chosen, and turns the choice into exactly one
 * navigation, loading or error event. Login data, service results, merchant settings, payment SDK
 * state and NFC availability are combined through LiveData sources, so the exposed streams
 * recompute whenever an input changes. Picking a method stores it in selectedPaymentMethod first
 * and then fires the trigger of one LiveDataMerger, whose callback builds the navigation request
 * from the latest login data and that stored method. Tap on phone goes through
 * mStartTopTransaction, which may re-initialize the SDK, and mPaymentSdkState then maps SDK states
 * to loading, error or navigation. Companion constants are decoded at class load by routines that
 * look up helper methods by reflection and cache them by numeric id.
 */
package com.ixvaza.payments.methods.viewmodel

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.feature.sdkpublic.PaymentSdk
import com.ixvaza.feature.sdkpublic.model.PaymentSdkState
import com.ixvaza.logger.context.LogContext
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.logger.context.LogLevel
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.payments.methods.model.PaymentMethod
import com.ixvaza.payments.methods.model.PaymentMethods
import com.ixvaza.payments.methods.model.PaymentMethodsRequest
import com.ixvaza.payments.methods.model.ToExternalSaleNavigationDirection
import com.ixvaza.payments.methods.service.PaymentMethodsService
import com.ixvaza.payments.withpospublic.models.PaymentRequestData
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import java.lang.reflect.Method
import model.PaymentTypeOptionSelectionRequest
import model.QrPaymentNavigationRequest
import o.BackNavigator
import androidx.lifecycle.ViewModel
import o.ReaderState as CardPaymentOptions
import support.CharCursor
import o.CombineFunction4
import support.DecodeCursor
import o.Resolver as ErrorHandler
import common.OperationError as ErrorModel
import o.Labeled as ErrorState
import o.EventTracker
import o.FunctionObserver
import o.Labeled
import o.LiveDataMapping
import o.LiveDataMerger
import o.failures
import o.loadingStates
import o.successes
import o.LiveDataUtils
import o.LoadingOwner
import o.ReaderSettings as MerchantSettings
import o.NavigationController as NavigateBackOwner
import o.LoadingAggregator as NavigationController
import o.ObservableStateHolder
import o.ObserverRegistry
import o.DepositAccountViewModel as PadTypeDm
import o.PaymentOption
import o.Placeholder
import o.ReadOnlyLiveDataHolder
import o.ValueHolder as ReaderModelWrapper
import support.ReflectionCache
import o.OperationResult2 as Result
import o.ResultLiveData
import support.ShuffleCursor
import androidx.lifecycle.Observer
import com.ixvaza.onboardingLoginDataServicePublic.loginData

/**
 * The constructor is private, so instances come only from create, which supplies a new
 * BackNavigator, ObservableStateHolder and NavigationController for each view model. The
 * superclasses cover back navigation, error resolution callbacks and the aggregated loading flag.
 */
class PaymentMethodsViewModel private constructor(
    loginDataService: LoginDataService,
    paymentMethodsService: PaymentMethodsService,
    settingsSource: PadTypeDm,
    private val paymentSdk: PaymentSdk,
    internal val saleCart: MaterialSaleCart,
    internal val facturator: Facturator,
    private val displayMode: Labeled<Boolean>,
    private val nfcProvider: EventTracker,
    private val hideLinkPaymentButton: Boolean,
    private val backNavigator: BackNavigator,
    internal val errorBehavior: ObservableStateHolder<ErrorModel>,
    private val navigationController: NavigationController,
    private val analyticsLogger: AnalyticsLogger,
    private val logContextFactory: LogContextFactory
) : ViewModel(), NavigateBackOwner, ErrorHandler<ErrorModel>, LoadingOwner {

    /**
     * Holds the observer that init adds on the payment method list; onCleared clears it so the
     * entry does not outlive the view model.
     */
    private val observerRegistry = ObserverRegistry()

    /**
     * Created once per view model at Info level; disableTOPIfNfcIsNotAvailable and the SDK state
     * handler write to it.
     */
    private val logContext: LogContext = logContextFactory.getLogContext(
        decodeA(43752 - TextUtils.lastIndexOf("", '0'), charArrayOf()).intern(),
        LogLevel.Info
    )

    /**
     * Current login data, read by every navigation request and by the payment method list
     * combination.
     */
    private val loginData: LiveData<MaterialLoginData> =
        LiveDataUtils.dataOf(loginDataService.loginData)

    /**
     * The only service result stream; its successes feed the list, its failures feed
     * errorBehavior, and its loading states feed the loading flag, so one source drives three
     * outputs.
     */
    private val paymentMethodsResult: LiveData<Result<ErrorModel, PaymentMethods>> = paymentMethodsService.paymentMethods

    /**
     * Each success is copied into a new ArrayList, so the filtering below works on its own list
     * rather than on the service's options collection.
     */
    private val availablePaymentMethods: LiveData<ArrayList<PaymentMethod>> =
        LiveDataMapping.map(paymentMethodsResult.successes()) { paymentMethods: PaymentMethods ->
            ArrayList(paymentMethods.options)
        }

    /**
     * Written only by onPaymentMethodSelected and clearSelectedPaymentMethod; the navigation
     * mergers read it when their triggers fire, and isTapOnPhoneSelected checks it.
     */
    private val selectedPaymentMethod = MutableLiveData<PaymentMethod>()

    /**
     * Only successful option results pass; runWithPaymentOption reads the latest value to decide
     * whether the user must pick a card option first.
     */
    private val beforeCardPaymentOptions: LiveData<List<CardPaymentOptions.Card>> =
        paymentMethodsService.beforeCardPaymentOptions.successes()

    /**
     * Recomputed whenever merchant settings or the SDK state change. For example, if link payments
     * are disabled and the SDK is Unavailable, the list becomes LINK, WEB_VIEW, TAP_ON_PHONE, and
     * all three disappear from paymentMethods.
     */
    private val excludedPaymentTypes = ResultLiveData<List<PaymentMethod.Type>>().also { excluded ->
        LiveDataUtils.combine(
            excluded,
            settingsSource.settings,
            paymentSdk.initializationState
        ) { settings: MerchantSettings, state: PaymentSdkState ->
            val types = mutableListOf<PaymentMethod.Type>()
            // The hideLinkPaymentButton flag removes both link types even when the merchant
            // setting allows link payments.
            if (!settings.linkPaymentEnabled || hideLinkPaymentButton) {
                types.addAll(listOf(PaymentMethod.Type.LINK, PaymentMethod.Type.WEB_VIEW))
            }
            // Only Unavailable hides tap on phone; Failed and Initializing keep it listed, because
            // starting a transaction retries initialization.
            if (state == PaymentSdkState.Unavailable) {
                types.add(PaymentMethod.Type.TAP_ON_PHONE)
            }
            // A new list is set on every recomputation, so an empty list clears earlier
            // exclusions.
            excluded.value = types
        }
    }

    /**
     * Emits a fresh Placeholder per trigger; onFinish also sets the value directly, which reaches
     * the same event.
     */
    private val paymentFinished = LiveDataMerger<Placeholder>().also { merger ->
        merger.triggerActions.onTrigger { merger.value = Placeholder() }
    }

    private val paymentCancelled = LiveDataMerger<Placeholder>().also { merger ->
        merger.triggerActions.onTrigger { merger.value = Placeholder() }
    }

    /**
     * Used for WEB_VIEW selections; the request carries the cart and facturator this view model
     * was built with.
     */
    private val linkNavigation = LiveDataMerger<ToExternalSaleNavigationDirection>().also { merger ->
        merger.triggerActions.onTrigger {
            merger.value = ToExternalSaleNavigationDirection(saleCart, facturator)
        }
    }

    /**
     * Used for LINK selections, with the same cart and facturator as the web view request but a
     * different request type.
     */
    private val linkForShareNavigation = LiveDataMerger<PaymentMethodsRequest>().also { merger ->
        merger.triggerActions.onTrigger {
            merger.value = PaymentMethodsRequest(saleCart, facturator)
        }
    }

    /**
     * Read-only wrappers, so observers can read the link events but cannot set them.
     */
    private val linkNavigationEvent = ReadOnlyLiveDataHolder(linkNavigation)

    private val linkForShareNavigationEvent = ReadOnlyLiveDataHolder(linkForShareNavigation)

    /**
     * When onQposSale fires the trigger, the callback receives the login data and the selected
     * method, and the card option kind comes from generatePaymentOption.
     */
    private val qposNavigation = LiveDataMerger<ReaderModelWrapper<PaymentRequestData>>().also { merger ->
        merger.triggerActions.onTriggerWithBoth(
            loginData,
            selectedPaymentMethod
        ) { login: MaterialLoginData, paymentMethod: PaymentMethod ->
            merger.value = ReaderModelWrapper(PaymentRequestData(generatePaymentOption(paymentMethod), saleCart, login, facturator))
        }
    }
    /**
     * Exposed through navigateToQposForSale.
     */
    private val qposNavigationEvent = ReadOnlyLiveDataHolder(qposNavigation)

    /**
     * The QR request also carries the selected method's qrConfig, so the method stored before the
     * trigger decides which configuration is sent.
     */
    private val qrNavigation = LiveDataMerger<ReaderModelWrapper<QrPaymentNavigationRequest>>().also { merger ->
        merger.triggerActions.onTriggerWithBoth(
            loginData,
            selectedPaymentMethod
        ) { login: MaterialLoginData, paymentMethod: PaymentMethod ->
            merger.value = ReaderModelWrapper(QrPaymentNavigationRequest(login, saleCart, facturator, generatePaymentOption(paymentMethod), paymentMethod.qrConfig))
        }
    }
    /**
     * Exposed through navigateToQrForSale.
     */
    private val qrNavigationEvent = ReadOnlyLiveDataHolder(qrNavigation)

    /**
     * Builds the same request shape as the card reader path, but only the SDK state handler fires
     * it, when the SDK reports Initialized after a start request.
     */
    private val mNavigateToTop = LiveDataMerger<ReaderModelWrapper<PaymentRequestData>>().also { merger ->
        merger.triggerActions.onTriggerWithBoth(
            loginData,
            selectedPaymentMethod
        ) { login: MaterialLoginData, paymentMethod: PaymentMethod ->
            merger.value = ReaderModelWrapper(PaymentRequestData(generatePaymentOption(paymentMethod), saleCart, login, facturator))
        }
    }
    /**
     * Exposed through navigateToTopForSale.
     */
    private val navigateToTopEvent = ReadOnlyLiveDataHolder(mNavigateToTop)

    /**
     * Starts false and is registered as a loading source in observeLoading; it stays true while a
     * requested tap-on-phone start waits for SDK initialization.
     */
    private val mShowLoading = MutableLiveData(false)

    /**
     * Emits true whenever a requested start finds the SDK Failed.
     */
    private val mInitializationError = LiveDataMerger<Boolean>().also { merger ->
        merger.triggerActions.onTrigger { merger.value = true }
    }
    /**
     * Exposed through initializationError.
     */
    private val initializationErrorEvent = ReadOnlyLiveDataHolder(mInitializationError)

    /**
     * Each trigger reads the current SDK state, and a Failed SDK is initialized again before true
     * is emitted, so a second tap after a failure retries. The value is never reset to false, so
     * later SDK state changes keep being handled by mPaymentSdkState.
     */
    internal val mStartTopTransaction = LiveDataMerger<Boolean>().also { merger ->
        merger.triggerActions.onTriggerWith(paymentSdk.initializationState) { state: PaymentSdkState ->
            if (state == PaymentSdkState.Failed) {
                paymentSdk.init()
            }
            merger.value = true
        }
    }

    /**
     * Runs for each change of the SDK state or the start flag, but acts only once a start was
     * requested. Example: trigger while Failed calls init; Initializing sets loading true;
     * Initialized sets loading false and fires the top navigation. Its own value is never set.
     */
    private val mPaymentSdkState = ResultLiveData<Unit>().also { sdkState ->
        LiveDataUtils.combine(
            sdkState,
            paymentSdk.initializationState,
            mStartTopTransaction
        ) { state: PaymentSdkState, startRequested: Boolean ->
            if (startRequested) {
                // Each handled state is logged as a decoded prefix followed by the enum name.
                logContext.log(
                    StringBuilder()
                        .append(
                            decodeStateText(
                                -1 - TextUtils.lastIndexOf("", '0'),
                                View.MeasureSpec.getSize(0) + 19,
                                View.resolveSize(0, 0).toChar()
                            ).intern()
                        )
                        .append(state.name)
                        .toString()
                )
                // The when covers all four SDK states, so adding a state to PaymentSdkState makes
                // this stop compiling until it is handled.
                when (state) {
                    PaymentSdkState.Initializing -> {
                        mShowLoading.value = true
                    }
                    // Loading is cleared before the error event so the indicator does not stay on
                    // behind the error.
                    PaymentSdkState.Failed -> {
                        mShowLoading.value = false
                        mInitializationError.trigger.fire()
                    }
                    PaymentSdkState.Initialized -> {
                        mShowLoading.value = false
                        mNavigateToTop.trigger.fire()
                    }
                    // Nothing happens for Unavailable, because excludedPaymentTypes already
                    // removes tap on phone from the list.
                    PaymentSdkState.Unavailable -> {}
                }
            }
        }
    }

    /**
     * Set by onTapOnPhoneSale when the NFC adapter is missing or disabled.
     */
    private val enableNfcWarningSource = MutableLiveData<Unit>()

    /**
     * Wrapped by toEvent and exposed as enableNfcWarning.
     */
    private val enableNfcWarningEvent = LiveDataUtils.toEvent(enableNfcWarningSource)

    /**
     * Set only by onNavigateToConfigToEnableNfc and exposed as an event through
     * navigateToNfcConfig.
     */
    private val nfcConfigNavigation = MutableLiveData<Unit>()

    private val nfcConfigNavigationEvent = LiveDataUtils.toEvent(nfcConfigNavigation)

    /**
     * The request bundles the selected method, login data and card options with the cart and
     * facturator; requestPaymentOptionSelection fires its trigger when runWithPaymentOption finds
     * that a choice is needed.
     */
    private val paymentOptionSelection =
        LiveDataMerger<ReaderModelWrapper<PaymentTypeOptionSelectionRequest>>().also { merger ->
            merger.combineLatest(
                selectedPaymentMethod,
                loginData,
                beforeCardPaymentOptions
            ) { paymentMethod: PaymentMethod, login: MaterialLoginData, options: List<CardPaymentOptions.Card> ->
                merger.value = ReaderModelWrapper(
                    PaymentTypeOptionSelectionRequest(paymentMethod, login, saleCart, facturator, options)
                )
            }
        }

    private val paymentOptionSelectionEvent =
        ReadOnlyLiveDataHolder(paymentOptionSelection)

    /**
     * Recomputed when methods, exclusions, card options or login data change; the last two values
     * are ignored in the body and only cause recomputation. Example: CARD, QR, LINK with LINK
     * excluded gives CARD, QR; a listed TAP_ON_PHONE stays but is disabled when there is no NFC
     * adapter.
     */
    private val paymentMethods = ResultLiveData<List<PaymentMethod>>().also { methodsList ->
        LiveDataUtils.combine4(
            methodsList,
            availablePaymentMethods,
            excludedPaymentTypes,
            beforeCardPaymentOptions,
            loginData,
            CombineFunction4 { methods: ArrayList<PaymentMethod>, excluded: List<PaymentMethod.Type>,
                               _: List<CardPaymentOptions.Card>, _: MaterialLoginData ->
                methodsList.value = disableTOPIfNfcIsNotAvailable(methods.filter { it.type !in excluded })
            }
        )
    }

    /**
     * These events wrap the finished, cancelled and list streams for the getters below.
     */
    private val paymentFinishedEvent = LiveDataUtils.toEvent(paymentFinished)

    private val paymentCancelledEvent = LiveDataUtils.toEvent(paymentCancelled)

    private val paymentMethodsEvent = LiveDataUtils.toEvent(paymentMethods)

    /**
     * Loading and error sources are registered before the list observer, so a result that arrives
     * immediately is already counted and reported.
     */
    init {
        observeLoading()
        observeErrors()
        val paymentMethodsData: LiveData<List<PaymentMethod>> = paymentMethods
        // A single available method is selected right away
        val observer = FunctionObserver { list: List<PaymentMethod> ->
            if (list.size == 1) {
                // Pairs with onTransactionCancelled, which emits a cancel event only when the list
                // has exactly one method.
                onPaymentMethodSelected(list.first())
            }
        }
        // The entry goes into observerRegistry, so onCleared removes it along with any other
        // entries.
        observerRegistry.observers.add(ObserverRegistry.Entry(paymentMethodsData, observer))
        // Adds mNavigateToTop as a source of mPaymentSdkState with an empty callback.
        LiveDataUtils.addSource(mPaymentSdkState, mNavigateToTop) { }
    }

    val navigateToLink: ReadOnlyLiveDataHolder<ToExternalSaleNavigationDirection>
        get() = linkNavigationEvent

    val navigateToLinkForShare: ReadOnlyLiveDataHolder<PaymentMethodsRequest>
        get() = linkForShareNavigationEvent

    val navigateToQposForSale: ReadOnlyLiveDataHolder<ReaderModelWrapper<PaymentRequestData>>
        get() = qposNavigationEvent

    val navigateToQrForSale: ReadOnlyLiveDataHolder<ReaderModelWrapper<QrPaymentNavigationRequest>>
        get() = qrNavigationEvent

    val navigateToTopForSale: ReadOnlyLiveDataHolder<ReaderModelWrapper<PaymentRequestData>>
        get() = navigateToTopEvent

    val initializationError: ReadOnlyLiveDataHolder<Boolean>
        get() = initializationErrorEvent

    val enableNfcWarning: ReadOnlyLiveDataHolder<Unit>
        get() = enableNfcWarningEvent

    val navigateToNfcConfig: ReadOnlyLiveDataHolder<Unit>
        get() = nfcConfigNavigationEvent

    val navigateToPaymentOptionSelection: ReadOnlyLiveDataHolder<ReaderModelWrapper<PaymentTypeOptionSelectionRequest>>
        get() = paymentOptionSelectionEvent

    val navigateToPaymentFinished: ReadOnlyLiveDataHolder<Placeholder>
        get() = paymentFinishedEvent

    val navigateToPaymentCancelled: ReadOnlyLiveDataHolder<Placeholder>
        get() = paymentCancelledEvent

    val paymentMethodList: ReadOnlyLiveDataHolder<List<PaymentMethod>>
        get() = paymentMethodsEvent

    val error: ReadOnlyLiveDataHolder<ErrorState<ErrorModel>>
        get() = errorBehavior.error

    /**
     * Back navigation is fully delegated to backNavigator, which also receives the events from
     * onErrorNotResolved.
     */
    override val navigateBack: ReadOnlyLiveDataHolder<Placeholder>
        get() = backNavigator.navigateBack

    /**
     * The aggregate of the sources added in observeLoading.
     */
    override val loading: ReadOnlyLiveDataHolder<Boolean>
        get() = navigationController.loading

    /**
     * Two inputs are registered: the service's loading states and the SDK wait flag mShowLoading.
     */
    private fun observeLoading() {
        navigationController.addLoadingSource(paymentMethodsResult.loadingStates())
        navigationController.addLoadingSource(mShowLoading)
    }

    /**
     * Every service failure becomes a new ErrorState on errorSource; onErrorResolved clears it,
     * and onErrorNotResolved consumes it and navigates back.
     */
    private fun observeErrors() {
        errorBehavior.errorSource.addSource(
            paymentMethodsResult.failures(),
            Observer { error: ErrorModel -> errorBehavior.errorSource.value = ErrorState(error) }
        )
    }

    // Without an NFC adapter, tap on phone stays listed but disabled
    internal fun disableTOPIfNfcIsNotAvailable(list: List<PaymentMethod>): List<PaymentMethod> {
        // With an adapter present the same list instance is returned, whether or not NFC is
        // enabled; the enabled check happens at selection time.
        if (nfcProvider.nfcAdapter != null) {
            return list
        }
        val threadTime = SystemClock.currentThreadTimeMillis()
        // Logs once per recomputation of the list while no adapter exists.
        logContext.log(
            decodeB(
                charArrayOf(),
                KeyEvent.getDeadChar(0, 0),
                charArrayOf(),
                charArrayOf(),
                (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
            ).intern()
        )
        // Order and size are kept; only TAP_ON_PHONE entries are copied with enabled set to false,
        // and other entries are returned unchanged.
        return list.map { method ->
            if (method.type == PaymentMethod.Type.TAP_ON_PHONE) method.copy(enabled = false) else method
        }
    }

    /**
     * Maps the card type to a reader option kind: CREDIT gives Credit, DEBIT gives Debit, and any
     * other value gives AnyCard. The option is always built with value 0.
     */
    internal fun generatePaymentOption(paymentMethod: PaymentMethod): PaymentOption {
        val option = when (paymentMethod.cardType) {
            PaymentMethod.CardType.CREDIT -> CardPaymentOptions.Card.Credit
            PaymentMethod.CardType.DEBIT -> CardPaymentOptions.Card.Debit
            else -> CardPaymentOptions.Card.AnyCard
        }
        return PaymentOption(value = 0, name = "", kind = option)
    }

    fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        // Must come before the dispatch, because the fired merger callbacks and
        // paymentOptionSelection read the selected method to build their requests.
        selectedPaymentMethod.value = paymentMethod
        when (paymentMethod.type) {
            PaymentMethod.Type.CARD -> onCardSale()
            PaymentMethod.Type.QR -> onQrSale()
            PaymentMethod.Type.LINK -> onLinkSale()
            PaymentMethod.Type.WEB_VIEW -> onWebViewSale()
            PaymentMethod.Type.TAP_ON_PHONE -> onTapOnPhoneSale()
            // NONE is the value clearSelectedPaymentMethod stores, so selecting it starts nothing.
            PaymentMethod.Type.NONE -> {}
        }
    }

    /**
     * The error is consumed first, then a back event is emitted through backNavigator.
     */
    override fun onErrorNotResolved(errorState: ErrorState<ErrorModel>) {
        ObservableStateHolder.consume(errorState)
        backNavigator.backEvents.value = Placeholder()
    }

    /**
     * Card sales start the reader flow only when runWithPaymentOption decides that no option
     * choice is pending.
     */
    private fun onCardSale() {
        runWithPaymentOption { onQposSale() }
    }

    private fun onQposSale() {
        qposNavigation.trigger.fire()
    }

    private fun onQrSale() {
        qrNavigation.trigger.fire()
    }

    /**
     * A missing adapter and a disabled adapter take the same path: a screen view is logged for the
     * NFC dialog and the warning event fires.
     */
    private fun onTapOnPhoneSale() {
        val adapter = nfcProvider.nfcAdapter
        if (adapter != null && adapter.isEnabled) {
            // With NFC enabled, a pending card option choice comes before the SDK start, as it
            // does for card sales.
            runWithPaymentOption { mStartTopTransaction.trigger.fire() }
            return
        }
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val screenName = decodeB(
            charArrayOf(),
            441463001 + Drawable.resolveOpacity(0, 0),
            charArrayOf(),
            charArrayOf(),
            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
        ).intern()
        val screenClass = decodeB(
            charArrayOf(),
            ViewConfiguration.getKeyRepeatTimeout() shr 16,
            charArrayOf(),
            charArrayOf(),
            (39652 - View.MeasureSpec.getSize(0)).toChar()
        ).intern()
        // The names come from decodeB with the same arguments as the ENABLE_NFC_DIALOG constants.
        analyticsLogger.logEvent(ScreenViewEvent(screenName, screenClass))
        enableNfcWarningSource.value = Unit
    }

    /**
     * Returns false when nothing is selected yet, because a null type never equals TAP_ON_PHONE.
     */
    private fun isTapOnPhoneSelected(): Boolean {
        return selectedPaymentMethod.value?.type == PaymentMethod.Type.TAP_ON_PHONE
    }

    private fun onLinkSale() {
        linkForShareNavigation.trigger.fire()
    }

    private fun onWebViewSale() {
        linkNavigation.trigger.fire()
    }

    private fun requestPaymentOptionSelection() {
        paymentOptionSelection.trigger.fire()
    }

    // No options or a single one need no choice; otherwise, or while the options are unknown, ask for one
    private fun runWithPaymentOption(action: () -> Unit) {
        val options = beforeCardPaymentOptions.value
        // Traced: null options or two or more options request a choice; an empty list or exactly
        // one option runs the action at once.
        if (options == null || (options.isNotEmpty() && options.size != 1)) {
            requestPaymentOptionSelection()
            return
        }
        action()
    }

    /**
     * Sets the value directly instead of through the merger trigger.
     */
    fun onFinish() {
        paymentFinished.value = Placeholder()
    }

    fun onTransactionCancelled() {
        // A null list or a list with more than one method emits nothing, since null == 1 is false.
        if (paymentMethods.value?.size == 1) {
            paymentCancelled.value = Placeholder()
        }
    }

    /**
     * Only an exact true counts; a null displayMode value gives false.
     */
    fun isAGrid(): Boolean = displayMode.value == true

    fun onNavigateToConfigToEnableNfc() {
        nfcConfigNavigation.value = Unit
    }

    /**
     * Fires the start only when tap on phone is still selected and an adapter exists and is
     * enabled; a null adapter compares as not true.
     */
    fun checkIfNavigateToTopForSale() {
        if (isTapOnPhoneSelected() && nfcProvider.nfcAdapter?.isEnabled == true) {
            mStartTopTransaction.trigger.fire()
        }
    }

    /**
     * A NONE method rather than null, so isTapOnPhoneSelected returns false and the selection
     * dispatch does nothing.
     */
    fun clearSelectedPaymentMethod() {
        selectedPaymentMethod.value = PaymentMethod(type = PaymentMethod.Type.NONE)
    }

    /**
     * Removes the observer entries registered in init.
     */
    public override fun onCleared() {
        super.onCleared()
        observerRegistry.clear()
    }

    /**
     * The class name argument uses the same decodeA key as TAG, since the packed position for
     * child 0 of group 0 is 0, and the screen name uses the key of SCREEN_NAME.
     */
    fun logScreen() {
        val screenName = decodeA(56431 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val screenClass = decodeA(
            43752 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
            charArrayOf()
        ).intern()
        analyticsLogger.logEvent(ScreenViewEvent(screenName, screenClass))
    }

    // Analytics name of the payment type, chosen by its enum position
    private fun paymentMethodName(paymentMethod: PaymentMethod): String {
        // Depends on the declaration order of PaymentMethod.Type: reordering the enum changes
        // which name is logged. Ordinals above 2 fall to the else branch.
        return when (paymentMethod.type.ordinal) {
            0 -> decodeA(27329 - View.combineMeasuredStates(0, 0), charArrayOf()).intern()
            1 -> {
                // PointF.length(0, 0) is 0, so the key and mask match those of PAYMENT_METHOD_QR.
                val length = PointF.length(0.0f, 0.0f)
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                decodeB(
                    charArrayOf(),
                    1614234471 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    charArrayOf(),
                    charArrayOf(),
                    (38123 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
                ).intern()
            }
            2 -> decodeA(11863 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern()
            else -> ""
        }
    }

    /**
     * Logs one custom event whose bundle holds a single string entry, the analytics name of the
     * selected type.
     */
    fun logPaymentMethodSelected(paymentMethod: PaymentMethod) {
        val bundle = Bundle()
        bundle.putString(
            decodeA(Drawable.resolveOpacity(0, 0) + 56431, charArrayOf()).intern(),
            paymentMethodName(paymentMethod)
        )
        val eventName = decodeB(
            charArrayOf(),
            339876053 - ExpandableListView.getPackedPositionGroup(0L),
            charArrayOf(),
            charArrayOf(),
            TextUtils.getOffsetBefore("", 0).toChar()
        ).intern()
        analyticsLogger.logEvent(CustomEvent(eventName, bundle))
    }

    /**
     * Resolution only clears errorSource; no navigation happens, unlike onErrorNotResolved.
     */
    override fun onErrorResolved(errorState: ErrorState<ErrorModel>) {
        LiveDataUtils.clear(errorBehavior.errorSource)
    }

    override fun backRequested() {
        backNavigator.backRequested()
    }

    /**
     * The masks feed decodeA, decodeB and decodeStateText; the arrays are the source tables for
     * decodeName, decodeStateName and decodeStateText.
     */
    companion object {
        private const val DECODE_MASK = -6453598120173208714L
        private const val SHUFFLE_LONG_MASK = 4226433357704822885L
        private const val SHUFFLE_INT_MASK = -1171367551
        private const val SHUFFLE_CHAR_MASK = '\u5981'
        private const val STATE_TEXT_KEY = -3341519154961322721L

        private val nameBytes = byteArrayOf()
        private val stateNameBytes = byteArrayOf()
        private val stateTextChars = charArrayOf()

        /**
         * Each public constant is decoded once, when the companion is initialized; every key
         * combines a literal with the result of a framework call.
         */
        @JvmField
        val TTP_PAYMENT: String =
            decodeA(11862 - ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern()

        @JvmField
        val TAG: String = decodeA(43753 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()).intern()

        @JvmField
        val SCREEN_NAME: String = decodeA(TextUtils.indexOf("", '0', 0) + 56432, charArrayOf()).intern()

        @JvmField
        val PAYMENT_METHOD_SELECT: String = decodeB(
            charArrayOf(),
            339876053 + (ViewConfiguration.getKeyRepeatDelay() shr 16),
            charArrayOf(),
            charArrayOf(),
            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
        ).intern()

        @JvmField
        val PAYMENT_METHOD_QR: String = decodeB(
            charArrayOf(),
            Color.blue(0) + 1614234471,
            charArrayOf(),
            charArrayOf(),
            (TextUtils.indexOf("", '0', 0) + 38125).toChar()
        ).intern()

        @JvmField
        val PAYMENT_METHOD_CARD: String =
            decodeA(27329 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern()

        @JvmField
        val ENABLE_NFC_DIALOG_TAG: String = decodeB(
            charArrayOf(),
            -1 - Process.getGidForName(""),
            charArrayOf(),
            charArrayOf(),
            (((Process.getThreadPriority(0) + 20) shr 6) + 39652).toChar()
        ).intern()

        @JvmField
        val ENABLE_NFC_DIALOG: String = decodeB(
            charArrayOf(),
            441463001 - (ViewConfiguration.getLongPressTimeout() shr 16),
            charArrayOf(),
            charArrayOf(),
            ExpandableListView.getPackedPositionGroup(0L).toChar()
        ).intern()

        /**
         * Arguments are passed by position, so the names do not line up: tokenCardNumberComponent
         * becomes settingsSource, isTransactionCancellable becomes displayMode, nfcLogger becomes
         * nfcProvider, handleResolvedError becomes hideLinkPaymentButton, and
         * firebaseAnalyticsWrapper becomes analyticsLogger.
         */
        internal fun create(
            paymentSdk: PaymentSdk,
            paymentMethodsService: PaymentMethodsService,
            loginDataService: LoginDataService,
            materialSaleCart: MaterialSaleCart,
            facturator: Facturator,
            tokenCardNumberComponent: PadTypeDm,
            isTransactionCancellable: Labeled<Boolean>,
            nfcLogger: EventTracker,
            handleResolvedError: Boolean,
            firebaseAnalyticsWrapper: AnalyticsLogger,
            logContextFactory: LogContextFactory
        ): PaymentMethodsViewModel {
            return PaymentMethodsViewModel(
                loginDataService,
                paymentMethodsService,
                tokenCardNumberComponent,
                paymentSdk,
                materialSaleCart,
                facturator,
                isTransactionCancellable,
                nfcLogger,
                handleResolvedError,
                BackNavigator(),
                ObservableStateHolder(),
                NavigationController(),
                firebaseAnalyticsWrapper,
                logContextFactory
            )
        }

        // Reflective calls rethrow the cause of a wrapped failure
        private inline fun <T> reflective(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                // A throwable without a cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        /**
         * The lookup runs only on a cache miss, and the Method is stored under the id in the
         * shared ReflectionCache. Ids are reused across calls; for example, both loops of decodeA
         * use the same id, so the second lookup block runs only if the cache is still empty. The
         * cast fails if the entry is not a Method.
         */
        private inline fun cachedMethod(id: Int, lookup: () -> Method): Method {
            var method = ReflectionCache.methods[id]
            if (method == null) {
                method = lookup()
                ReflectionCache.methods[id] = method
            }
            return method as Method
        }

        /**
         * Builds count * 4 + 1 bytes as a running sum: the first byte is 116 - base, and each
         * following byte adds the next byte of nameBytes, read from index start * 3 + 4. With
         * count 0 the result is one character, and nameBytes is not read. Sums wrap to a byte, and
         * ISO_8859_1 maps each byte to one character.
         */
        private fun decodeName(start: Int, count: Int, base: Int): String {
            var current = 116 - base
            val size = count * 4 + 1
            var index = start * 3 + 4
            val source = nameBytes
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = current.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val value = source[index]
                index++
                position = next
                current += value
            }
        }

        /**
         * Two passes over the input. The first pass turns each character into a long through a
         * reflectively loaded static method that receives the character code and the cursor, which
         * holds the key, then XORs in a combined mask. The second pass keeps the low 16 bits of
         * each long as a character.
         */
        private fun decodeA(key: Int, input: CharArray): String {
            val cursor = DecodeCursor()
            cursor.key = key
            val length = input.size
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < input.size) {
                val position = cursor.position
                val c = input[cursor.position]
                val value = reflective {
                    cachedMethod(-524510709) {
                        (ReflectionCache.loadClass(
                            View.MeasureSpec.getSize(0) + 4,
                            ImageFormat.getBitsPerPixel(0) + 1440,
                            Color.argb(0, 0, 0, 0).toChar()
                        ) as Class<*>).getMethod(decodeName(0, 0, 0x10), Int::class.java, Any::class.java, Any::class.java)
                    }.invoke(null, c.code, cursor, cursor) as Long
                }
                // The mask is the XOR of two 64-bit constants, so DECODE_MASK can only be changed
                // together with its partner literal.
                values[position] = value xor (DECODE_MASK xor 0x59298fe33e296edfL)
                // Nothing else in the loop changes cursor.position, so the loop relies on this
                // call to advance it.
                reflective {
                    cachedMethod(-1484494165) {
                        (ReflectionCache.loadClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4,
                            1600 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>).getMethod(decodeName(0, 0, 0xe), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < input.size) {
                // Truncation to 16 bits keeps only the low bits of each long.
                chars[cursor.position] = values[cursor.position].toInt().toChar()
                reflective {
                    cachedMethod(-1484494165) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        (ReflectionCache.loadClass(
                            (Process.myTid() shr 22) + 4,
                            1600 - Color.alpha(0),
                            (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                        ) as Class<*>).getMethod(decodeName(0, 0, 0xe), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            return String(chars)
        }

        /**
         * Works on copies of keys and table, so the caller's arrays are never modified. Before the
         * loop, the first key character is XORed with mask, and shift, truncated to 16 bits, is
         * added to the third table character.
         */
        private fun decodeB(table: CharArray, shift: Int, keys: CharArray, input: CharArray, mask: Char): String {
            val cursor = ShuffleCursor()
            val keysLength = keys.size
            val keyCopy = CharArray(keysLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keys, 0, keyCopy, 0, keysLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val length = input.size
            val output = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                // The two indices for each step come from reflective calls on the cursor; first
                // picks a table character and second picks a key and table slot.
                val first = reflective {
                    cachedMethod(1264827685) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        (ReflectionCache.loadClass(
                            View.MeasureSpec.getSize(0) + 14,
                            972 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>).getMethod(decodeName(0, 0, 6), Any::class.java)
                    }.invoke(null, cursor) as Int
                }
                val second = reflective {
                    cachedMethod(1116259111) {
                        (ReflectionCache.loadClass(
                            39 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 524,
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>).getMethod(decodeName(0, 0, 3), Any::class.java)
                    }.invoke(null, cursor) as Int
                }
                // The key character at position modulo 4, times 32718, and a table character are
                // passed to a call that updates the cursor state.
                val mixed = keyCopy[cursor.position % 4].code * 32718
                val tableChar = tableCopy[first]
                reflective {
                    cachedMethod(-1432081152) {
                        (ReflectionCache.loadClass(
                            23 - (ViewConfiguration.getEdgeSlop() shr 16),
                            306 - TextUtils.lastIndexOf("", '0', 0, 0),
                            Color.argb(0, 0, 0, 0).toChar()
                        ) as Class<*>).getMethod(decodeName(0, 0, 0), Any::class.java, Int::class.java, Int::class.java)
                    }.invoke(null, cursor, mixed, tableChar.code)
                }
                val mixedSecond = keyCopy[second].code * 32718
                val tableCharSecond = tableCopy[first]
                // The result replaces the table character at second, and cursor.carry replaces the
                // key at second, so later positions see the updated table and key.
                val swapped = reflective {
                    cachedMethod(350408302) {
                        (ReflectionCache.loadClass(
                            33 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            131 - ExpandableListView.getPackedPositionType(0L),
                            (TextUtils.indexOf("", '0', 0) + 18516).toChar()
                        ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                    }.invoke(null, mixedSecond, tableCharSecond.code) as Char
                }
                tableCopy[second] = swapped
                keyCopy[second] = cursor.carry
                val position = cursor.position
                val inputChar = input[cursor.position]
                // Each output character is the updated key XORed with the input character and
                // three masks, each a constant XORed with the same literal, truncated to 16 bits.
                output[position] = (keyCopy[second].code.toLong()
                        xor inputChar.code.toLong()
                        xor (SHUFFLE_LONG_MASK xor 0x71dff9d7ba2e5981L)
                        xor (SHUFFLE_INT_MASK.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (SHUFFLE_CHAR_MASK.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                cursor.position++
            }
            return String(output)
        }

        /**
         * Like decodeName, but it starts at 68 - base and subtracts source bytes. The index is
         * incremented before each read, so the first byte read is stateNameBytes[start + 5]. With
         * count 0 a single byte is returned without reading the table.
         */
        private fun decodeStateName(count: Int, base: Int, start: Int): String {
            val last = count * 4
            var current = 68 - base
            val source = stateNameBytes
            var index = start + 4
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = current.toByte()
                index++
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                current = -source[index] + current
            }
        }

        /**
         * Reads length characters of stateTextChars from offset. Each character code goes through
         * one reflective call, and that result, the position, STATE_TEXT_KEY and the mask go
         * through a second call; the two passes mirror decodeA.
         */
        private fun decodeStateText(offset: Int, length: Int, mask: Char): String {
            val cursor = CharCursor()
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val position = cursor.position
                val c = stateTextChars[offset + cursor.position]
                val raw = reflective {
                    cachedMethod(-1345157123) {
                        (ReflectionCache.loadClass(
                            53 - MotionEvent.axisFromString(""),
                            1046 - Process.getGidForName(""),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>).getMethod(decodeStateName(0, 1, -1), Int::class.java)
                    }.invoke(null, c.code) as Long
                }
                val index = cursor.position.toLong()
                val key = STATE_TEXT_KEY
                val value = reflective {
                    cachedMethod(755399885) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        (ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1620,
                            (-1 - Process.getGidForName("")).toChar()
                        ) as Class<*>).getMethod(
                            decodeStateName(0, 0, -1),
                            Long::class.java,
                            Long::class.java,
                            Long::class.java,
                            Int::class.java
                        )
                    }.invoke(null, raw, index, key, mask.code) as Long
                }
                values[position] = value
                // The loop relies on this call to advance cursor.position. Both passes share cache
                // id -688781509, so the second lookup block runs only on a cache miss.
                reflective {
                    cachedMethod(-688781509) {
                        (ReflectionCache.loadClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 17,
                            934 - KeyEvent.getModifierMetaStateMask().toByte(),
                            Drawable.resolveOpacity(0, 0).toChar()
                        ) as Class<*>).getMethod(decodeStateName(0, 2, -1), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                chars[cursor.position] = values[cursor.position].toInt().toChar()
                reflective {
                    cachedMethod(-688781509) {
                        (ReflectionCache.loadClass(
                            TextUtils.getOffsetAfter("", 0) + 17,
                            View.MeasureSpec.getSize(0) + 935,
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>).getMethod(decodeStateName(0, 2, -1), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            return String(chars)
        }
    }
}
