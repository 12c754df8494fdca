/*
 * An abstract view model that publishes reader and payment state as ObservableValue wrappers. Only
 * readerStates is fed at construction, from the flow of the FlowProvider; the other values start
 * as empty MutableLiveData that must be filled elsewhere. Navigation and loading are forwarded to
 * the injected host and aggregator, and subclasses react to each ReaderState through
 * onReaderState.
 */
package o

import com.ixvaza.reader.model.operation.ReaderError
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.payments.withpospublic.models.PaymentRequestData
import com.model.ixvaza.model.MaterialLoginData

/**
 * Base view model for the reader payment flow. Exposes the reader and payment
 * state as observable values and delegates navigation and loading to the
 * injected [NavigationHost] and [LoadingAggregator].
 */
abstract class PaymentReaderViewModel(
    loginDataService: LoginDataService,
    flowSource: FlowProvider,
    @JvmField val analyticsLogger: AnalyticsLogger,
    private val navigationHost: NavigationHost,
    private val loadingAggregator: LoadingAggregator,
    private val stateHolder: ObservableStateHolder<OperationResult>,
): BaseViewModel(), NavigationController, LifecycleAware, Resolver<OperationResult> {

    /**
     * Converted once during construction, so later changes reach observers through the LiveData
     * and not through a new lookup.
     */
    protected val loginData: LiveData<MaterialLoginData> = loginDataService.getLoginData().toLiveData()

    /**
     * The only state wired to a live source here; it mirrors whatever the flow emits.
     */
    @JvmField
    val readerStates: ObservableValue<List<ReaderState>> =
        ObservableValue(flowSource.flow.observeAsLiveData())
    /**
     * These are open, so a subclass may replace any of them with its own source. A plain
     * MutableLiveData has no value until one is set, so observers see nothing at first.
     */
    open val isReaderConnected: ObservableValue<FlagValue> = ObservableValue(MutableLiveData())
    open val isReaderBusy: ObservableValue<FlagValue> = ObservableValue(MutableLiveData())
    open val readerError: ObservableValue<ReaderError> = ObservableValue(MutableLiveData())
    open val isPaymentInProgress: ObservableValue<FlagValue> = ObservableValue(MutableLiveData())
    open val isDone: ObservableValue<FlagValue> = ObservableValue(MutableLiveData())
    open val session: ObservableValue<SessionParameters> = ObservableValue(MutableLiveData())
    open val paymentRequest: ObservableValue<ValueHolder<PaymentRequestData>> =
        ObservableValue(MutableLiveData())
    open val receiptLayout: ObservableValue<ReceiptLayout> = ObservableValue(MutableLiveData())
    open val paymentState: ObservableValue<PaymentState> = ObservableValue(MutableLiveData())
    @JvmField
    val pinEntry: ObservableValue<PinEntry> = ObservableValue(MutableLiveData())
    @JvmField
    val macLoginState: ObservableValue<MacLoginState> = ObservableValue(MutableLiveData())


    /**
     * Each subclass decides how a ReaderState turns into updates to the values above.
     */
    abstract fun onReaderState(state: ReaderState)


    /**
     * The custom getter reads from navigationHost on each access, so this class keeps no copy of
     * its own.
     */
    override val navigateBack: ObservableValue<Placeholder> get() = navigationHost.navigateBack

    /**
     * Also read on each access, so loading reflects the aggregator's combined state.
     */
    override val loading: ObservableValue<Boolean> get() = loadingAggregator.loading
    override fun backRequested() = navigationHost.backRequested()

    companion object {
    }
}
