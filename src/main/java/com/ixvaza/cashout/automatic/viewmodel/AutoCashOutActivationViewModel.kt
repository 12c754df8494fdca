/*
 * Connects the automatic cash-out service to a screen. The service's autoCashOutState is split
 * three ways: mapData feeds cashOutOption, mapLoading feeds the loading aggregator, and mapError
 * feeds the error mediator. Back navigation is bound to the negated loading value.
 * changeAccountStatus sends a new option to the service, and the result comes back only through
 * that same state. Instances come only from create, which gives each view model its own fresh
 * navigation, error and loading holders.
 */
package com.ixvaza.cashout.automatic.viewmodel

import androidx.lifecycle.LiveData
import com.ixvaza.cashout.automatic.api.AutomaticCashOutOption
import com.ixvaza.cashout.automatic.service.AutomaticCashOutService
import support.BaseViewModel
import support.ErrorModel
import support.Event
import o.LoadingAggregator
import support.LoadingStateProvider
import o.NavigationController
import support.NavigationHandler
import o.ObservableStateHolder
import o.ObservableValue
import o.Resolver
import o.clearError
import support.mapData
import support.mapError
import support.mapLoading
import o.postError
import androidx.lifecycle.map

internal class AutoCashOutActivationViewModel private constructor(
    private val automaticCashOutService: AutomaticCashOutService,
    private val navigation: NavigationHandler,
    private val errorState: ObservableStateHolder<ErrorModel>,
    private val loading: LoadingAggregator,
) : BaseViewModel(), NavigationController by navigation,
    Resolver<ErrorModel>, LoadingStateProvider {

    /** Exposición del estado (read-only) **/
    val cashOutOption: ObservableValue<AutomaticCashOutOption>

    init {
        /** Inicialización y setup de dependencias**/
        val autoCashOutState = automaticCashOutService.autoCashOutState
        val autoCashOutOption = autoCashOutState.mapData()

        // Back navigation is only allowed while nothing is loading
        navigation.bindBackEnabled((getLoading() as LiveData<Boolean>).map { !it })
        // Registering this source is what lets getLoading, and so the back-enabled binding above,
        // follow the loading part of the service state.
        loading.addLoadingSource(
            autoCashOutState.mapLoading()
        )
        // Each error from the service state is posted again into the mediator behind the error
        // property, so the screen observes service failures through that one value.
        errorState.errorMediator.addSource(autoCashOutState.mapError()) { error ->
            errorState.errorMediator.postError(error!!)
        }
        cashOutOption = ObservableValue(autoCashOutOption)
    }

    /** Intenciones del usuario (write-only) **/
    fun changeAccountStatus(status: Boolean) {
        // The boolean is wrapped as it is; cashOutOption changes only when the service's
        // autoCashOutState emits, not directly here.
        automaticCashOutService.changeAutoCashOutState(AutomaticCashOutOption(status))
    }

    override fun onErrorResolved(errorModel: Event<ErrorModel>) {
        errorState.errorMediator.clearError()
    }

    override fun onErrorNotResolved(errorModel: Event<ErrorModel>) {
        ObservableStateHolder.onErrorNotResolved(errorModel)
    }

    /** Exposición del estado (read-only) **/
    val error: ObservableValue<Event<ErrorModel>>
        get() = errorState.error

    override fun getLoading(): ObservableValue<Boolean> = loading.loading

    companion object {
        fun create(service: AutomaticCashOutService): AutoCashOutActivationViewModel {
            return AutoCashOutActivationViewModel(
                service,
                NavigationHandler(),
                ObservableStateHolder(),
                LoadingAggregator()
            )
        }
    }
}
