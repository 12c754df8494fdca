/*
 * Loads the terms and conditions once from the service and splits that single result stream into
 * content, loading and error outputs for a screen. Each distinct successful payload is exposed as
 * termsAndConditions and also drives a flag registered with the navigation delegate, which the
 * class delegates NavigationController to. Loading and failure streams feed the aggregator and the
 * error state holder, and the Resolver callbacks clear or forward errors. Instances come only from
 * create, because the constructor is private.
 */
package com.ixvaza.payments.termsandconditions.implementation.ui.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.ixvaza.payments.termsandconditions.implementation.api.model.TermsAndConditions
import com.ixvaza.payments.termsandconditions.implementation.service.TermsAndConditionsService
import o.BaseViewModel
import o.OperationResult as ErrorModel
import o.LoadingAggregator
import o.Labeled
import o.NavigationController
import o.NavigationDelegate
import o.ObservableStateHolder
import o.ReadOnlyLiveDataHolder
import o.Resolver
import o.LoadingSource as ScreenViewModel
import o.clearError
import androidx.lifecycle.distinctUntilChanged
import o.failures as mapErrors
import o.mapLoading
import o.postError as showError
import o.successes

internal class TermsAndConditionsViewModel private constructor(
    service: TermsAndConditionsService,
    private val navigationDelegate: NavigationDelegate,
    private val errorStateHolder: ObservableStateHolder<ErrorModel>,
    private val loadingAggregator: LoadingAggregator,
) : BaseViewModel(), NavigationController by navigationDelegate, Resolver<ErrorModel>,
    ScreenViewModel {

    /**
     * The request starts once, when the view model is built, and every derived stream below reads
     * this same result.
     */
    private val result = service.getTermsAndConditions()

    /**
     * distinctUntilChanged stops an equal payload that is emitted again from notifying observers
     * or recomputing the mandatory flag.
     */
    private val terms = result.successes().distinctUntilChanged()
    val termsAndConditions: ReadOnlyLiveDataHolder<TermsAndConditions> = ReadOnlyLiveDataHolder(terms)

    private val mandatoryFlag = MediatorLiveData<Boolean>()

    init {
        // The flag is the negation of term.mandatory, so mandatory=false gives true; it is
        // recalculated only when terms emits.
        mandatoryFlag.addSource(terms) { mandatoryFlag.value = it.term.mandatory.not() }
        navigationDelegate.registerStateSource(mandatoryFlag)

        loadingAggregator.setSource(result.mapLoading())

        // Each failure from the result is posted to the shared error mediator, so it surfaces
        // through error until onErrorResolved clears it.
        errorStateHolder.errorMediator.addSource(result.mapErrors()) {
            errorStateHolder.errorMediator.showError(it!!)
        }
    }

    override val loading: ReadOnlyLiveDataHolder<Boolean>
        get() = loadingAggregator.loading

    val error: ReadOnlyLiveDataHolder<Labeled<ErrorModel>>
        get() = errorStateHolder.error

    /**
     * Resolving clears the mediator without looking at the error that was passed in.
     */
    override fun onErrorResolved(error: Labeled<ErrorModel>) {
        errorStateHolder.errorMediator.clearError()
    }

    override fun onErrorNotResolved(error: Labeled<ErrorModel>) = errorStateHolder.onErrorNotResolved(error)

    internal companion object {

        // Each view model gets its own new delegate, holder and aggregator, so no state is shared
        // between instances.
        fun create(service: TermsAndConditionsService): TermsAndConditionsViewModel {
            val navigationDelegate = NavigationDelegate()
            val errorStateHolder = ObservableStateHolder<ErrorModel>()
            val loadingAggregator = LoadingAggregator()

            return TermsAndConditionsViewModel(
                service = service,
                navigationDelegate = navigationDelegate,
                errorStateHolder = errorStateHolder,
                loadingAggregator = loadingAggregator
            )
        }
    }

}
