/*
 * Backs an information-only screen. It owns no service and adds no loading source, so its error
 * and loading values come only from the holders built in create. It still honours the Resolver
 * contract: a resolved error clears the mediator, and an unresolved one is passed to
 * ObservableStateHolder's companion handler.
 */
package com.ixvaza.cashout.automatic.viewmodel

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

internal class AutoCashOutInfoViewModel private constructor(
    private val navigation: NavigationHandler,
    private val errorState: ObservableStateHolder<ErrorModel>,
    private val loading: LoadingAggregator,
) : BaseViewModel(), NavigationController by navigation,
    Resolver<ErrorModel>, LoadingStateProvider {

    /** Exposición del estado (read-only) **/
    val error: ObservableValue<Event<ErrorModel>>
        get() = errorState.error

    /**
     * Nothing in this class adds a source to the aggregator.
     */
    override fun getLoading(): ObservableValue<Boolean> = loading.loading

    /** Intenciones del usuario (write-only) **/
    override fun onErrorResolved(errorModel: Event<ErrorModel>) {
        errorState.errorMediator.clearError()
    }

    override fun onErrorNotResolved(errorModel: Event<ErrorModel>) {
        ObservableStateHolder.onErrorNotResolved(errorModel)
    }

    companion object {
        fun create(): AutoCashOutInfoViewModel {
            return AutoCashOutInfoViewModel(
                NavigationHandler(),
                ObservableStateHolder(),
                LoadingAggregator()
            )
        }
    }
}
