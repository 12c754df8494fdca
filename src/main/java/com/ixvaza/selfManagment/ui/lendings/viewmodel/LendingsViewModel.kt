/*
 * Loads the lendings URL through the service once on construction and again after terms are
 * accepted, then splits each result into loading, error and host streams for the screen. The
 * trigger's binding stored in the observer registry does this wiring on every emission; the
 * registry is cleared when the view model is cleared. Service errors become UI errors, and a terms
 * error keeps its id so the screen can ask for acceptance. Declining the terms, or an error that
 * is resolved or not resolved, navigates back.
 */
package com.ixvaza.selfManagment.ui.lendings.viewmodel

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.network.host.Host
import com.ixvaza.selfManagment.api.model.LendingsError
import com.ixvaza.selfManagment.service.LendingsService
import com.ixvaza.selfManagment.ui.lendings.model.LendingsUiError
import o.BaseViewModel
import o.DefaultNavigationController
import o.FunctionObserver
import o.Labeled
import o.LoadingAggregator
import o.NavigationController
import o.ObservableStateHolder
import o.ObservableValue
import o.ObserverRegistry
import o.Resolver
import o.LoadingSource as ScreenContract
import common.SourceMediator
import o.TripleSourceLiveData as TriggerLiveData
import o.clearError
import o.postError as dispatchError
import o.mapError
import o.successes as mapHost
import o.mapLoading

/**
 * Instances come only from create, which supplies a fresh loading aggregator, error state holder
 * and navigation controller.
 */
internal class LendingsViewModel private constructor(
    private val lendingsService: LendingsService,
    private val analyticsLogger: AnalyticsLogger,
    private val loadingAggregator: LoadingAggregator,
    private val errorState: ObservableStateHolder<LendingsUiError>,
    private val navigationController: NavigationController
) : BaseViewModel(),
    ScreenContract,
    Resolver<LendingsUiError>,
    NavigationController {

    /**
     * Receives hosts from each load and backs lendingsUrl.
     */
    private val hostState = SourceMediator<Host>()
    private val observerRegistry = ObserverRegistry()

    // Every emission of the trigger reloads the lendings URL and wires its loading, error and host sources.
    private val triggerSource = TriggerLiveData<Unit>().also { trigger ->
        trigger.handler.register { trigger.value = Unit }
        observerRegistry.bindings.add(
            ObserverRegistry.Binding(trigger, FunctionObserver { _: Unit ->
                val lendingsUrl = lendingsService.getLendingsUrl()
                loadingAggregator.trackLoading(lendingsUrl.mapLoading())
                // A terms error keeps its id; Other turns null message or detail into empty
                // strings for the UI error but passes the raw values to dispatchError; any other
                // kind yields Other with empty defaults.
                errorState.errorSource.addSource(lendingsUrl.mapError()) { err ->
                    when (err) {
                        is LendingsError.TermsAndConditionsRequired ->
                            errorState.errorSource.dispatchError(LendingsUiError.TermsAndConditionRequired(err.termsID))
                        is LendingsError.Other ->
                            errorState.errorSource.dispatchError(
                                LendingsUiError.Other(err.error.message.orEmpty(), err.error.detail.orEmpty()),
                                err.error.message,
                                err.error.detail
                            )
                        else -> errorState.errorSource.dispatchError(LendingsUiError.Other())
                    }
                }
                hostState.addSource(lendingsUrl.mapHost()) { host ->
                    hostState.value = host
                }
            })
        )
    }

    val lendingsUrl: ObservableValue<Host> = ObservableValue(hostState)

    init {
        // This init block must follow triggerSource, because property initializers and init blocks
        // run in source order and triggerSource would otherwise still be null here.
        triggerSource.trigger.fire()
    }

    fun onReturnedFromTermsAndCondition(accepted: Boolean) {
        if (accepted) {
            // The current error is cleared before the reload is fired.
            errorState.errorSource.clearError()
            triggerSource.trigger.fire()
        } else {
            navigationController.backRequested()
        }
    }

    override fun onErrorResolved(error: Labeled<LendingsUiError>) {
        navigationController.backRequested()
    }

    override fun onErrorNotResolved(error: Labeled<LendingsUiError>) {
        // Unlike onErrorResolved, the error is marked as not resolved before navigating back.
        ObservableStateHolder.markNotResolved(error)
        navigationController.backRequested()
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the registry drops the binding held by triggerSource, so a cleared view model
        // does not keep reloading.
        observerRegistry.clear()
    }

    val error: ObservableValue<Labeled<LendingsUiError>>
        get() = errorState.error

    override val navigateBack
        get() = navigationController.navigateBack

    override val loading
        get() = loadingAggregator.loading

    override fun backRequested() {
        navigationController.backRequested()
    }

    companion object {
        fun create(
            lendingsService: LendingsService,
            analyticsLogger: AnalyticsLogger
        ): LendingsViewModel {
            // Only the service and logger come from the caller.
            return LendingsViewModel(
                lendingsService,
                analyticsLogger,
                LoadingAggregator(),
                ObservableStateHolder(),
                DefaultNavigationController()
            )
        }
    }
}
