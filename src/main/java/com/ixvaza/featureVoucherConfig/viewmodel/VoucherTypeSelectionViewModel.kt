/*
 * Loads the list of voucher types, exposes it to observers and saves whichever type the user
 * picks. A failure in either the load or the save posts a generic voucher-type error to the shared
 * error holder, which the screen reads through error and clears through onErrorResolved. Both
 * results report their loading state into one aggregator, which backs the delegated
 * LoadingProvider, and a pick is passed on to the save only while that loading flag is false.
 */
package com.ixvaza.featureVoucherConfig.viewmodel

import com.ixvaza.featureVoucherConfig.model.VoucherConfigError
import com.ixvaza.featureVoucherConfig.service.VoucherConfigService
import support.BaseViewModel
import support.Event
import o.LoadingAggregator
import o.LoadingInverter
import o.LoadingProvider
import o.MutableLiveValue
import o.NavigationController
import o.NavigationHandler
import o.ObservableStateHolder
import o.ObservableValue
import o.Resolver
import o.TextOptions
import o.TripleSourceLiveData
import o.clearError as clearEvent
import androidx.lifecycle.switchMap
import o.loadingStates as loadingState
import common.onFailure
import support.emitError as postEvent
import o.successes as successData

class VoucherTypeSelectionViewModel(
    private val voucherConfigService: VoucherConfigService,
    private val loadingAggregator: LoadingAggregator,
    private val navigationHandler: NavigationHandler,
    private val errorState: ObservableStateHolder<VoucherConfigError>,
) :
    BaseViewModel(), LoadingProvider by loadingAggregator, NavigationController by navigationHandler,
    Resolver<VoucherConfigError> {

    /**
     * Built during construction, so the voucher-type request is set up as soon as the view model
     * exists.
     */
    private val voucherTypesResult = voucherConfigService.getVoucherTypes.onFailure {
        errorState.errorEvents.postEvent(VoucherConfigError.GenericVoucherTypeError)
    }

    private val voucherTypesData = voucherTypesResult.successData()

    private val selectedVoucherType: MutableLiveValue<TextOptions> = MutableLiveValue()

    private val selectionSource = TripleSourceLiveData<TextOptions>().apply {
        // Forward the selection only while nothing is loading.
        combiner.combine(selectedVoucherType, loading) { selected, isLoading ->
            if (!isLoading) value = selected
        }
    }

    /**
     * Each value forwarded by selectionSource switches to a new save call for that option.
     */
    private val saveResult = selectionSource.switchMap { config ->
        voucherConfigService.saveVoucherType(config!!)
    }.onFailure {
        errorState.errorEvents.postEvent(VoucherConfigError.GenericVoucherTypeError)
    }

    val voucherTypes = ObservableValue(voucherTypesData)

    val error: ObservableValue<Event<VoucherConfigError>>
        get() = errorState.error

    /**
     * Runs after both results are initialized above, so their loading states can be registered;
     * together they drive the loading flag that gates selectionSource.
     */
    init {
        loadingAggregator.addLoadingSource(voucherTypesResult.loadingState())
        loadingAggregator.addLoadingSource(saveResult.loadingState())
    }

    /**
     * Stores the option first so that firing the trigger makes the selection source see it.
     */
    fun onVoucherTypeSelected(option: TextOptions) {
        selectedVoucherType.value = option
        selectionSource.trigger.fire()
    }

    override fun onErrorResolved(event: Event<VoucherConfigError>) {
        errorState.errorEvents.clearEvent()
    }

    override fun onErrorNotResolved(event: Event<VoucherConfigError>) {
        ObservableStateHolder.errorNotResolved(event)
    }

    companion object {
        fun create(voucherConfigService: VoucherConfigService): VoucherTypeSelectionViewModel {
            // One aggregator serves as the loading provider and, wrapped in LoadingInverter, as
            // the navigation handler.
            val loadingAggregator = LoadingAggregator()
            return VoucherTypeSelectionViewModel(
                voucherConfigService,
                loadingAggregator = loadingAggregator,
                navigationHandler = LoadingInverter(loadingAggregator),
                errorState = ObservableStateHolder()
            )
        }
    }
}
