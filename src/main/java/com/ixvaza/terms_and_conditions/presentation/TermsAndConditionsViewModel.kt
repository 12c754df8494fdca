/*
 * Runs a terms-and-conditions screen. It exposes the service's terms URL and events for acceptance
 * and rejection to the view, and hands navigation and loading to injected delegates. Each accept
 * starts a service request and feeds its result into the accepted event, the shared error holder
 * and the loading aggregator. Resolver callbacks clear or report errors.
 */
package com.ixvaza.terms_and_conditions.presentation

import com.ixvaza.terms_and_conditions.TermsAndConditionsService
import o.BaseViewModel
import o.LoadingAggregator
import o.Labeled
import o.LoadingHost
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import o.NavigationController
import o.ObservableStateHolder
import o.ObservableValue
import o.OperationResult
import o.DefaultNavigationController as Paint
import o.Placeholder
import o.ReplayLiveData
import o.Resolver
import o.clearError
import o.failures as mapToError
import o.mapLoading as mapToLoading
import o.successes as mapToSuccess
import o.postError as setResult

class TermsAndConditionsViewModel(
    private val service: TermsAndConditionsService,
    private val navigation: Paint,
    private val errorHolder: ObservableStateHolder<OperationResult>,
    private val loadingAggregator: LoadingAggregator
) : BaseViewModel(), NavigationController by navigation,
    Resolver<OperationResult>,
    LoadingHost by loadingAggregator {

    private val tycAccepted = MediatorLiveData<Placeholder>()
    private val tycRejected = MediatorLiveData<Placeholder>()
    /**
     * The URL is read from the service once, at construction, so later changes in the service are
     * not seen here.
     */
    private val termsUrl = MutableLiveData<String>().apply {
        value = service.termsAndConditions
    }
    /**
     * Forwards each termsUrl value into the replay source, so navigateToTyc holds the URL from
     * construction.
     */
    private val navigateToTycSource =
        ReplayLiveData<String>().apply { sources.addSource(termsUrl) { value = it } }


    val navigateToTyc = ObservableValue(navigateToTycSource)
    val onTycAccepted = ObservableValue(tycAccepted)
    val onTycRejected = ObservableValue(tycRejected)

    fun viewTermsAndConditionsClicked() {
        // re-emits the current terms URL so the view navigates to it again
        navigateToTycSource.trigger.fire()
    }

    fun rejectTermsAndConditions() {
        tycRejected.value = Placeholder()
    }

    fun acceptTermsAndConditions() {
        // Every call adds new sources without removing earlier ones, so responses from every tap
        // keep feeding the same outputs.
        val response = service.acceptTermsAndConditions()
        tycAccepted.addSource(
            response.mapToSuccess()
        ) { tycAccepted.value = Placeholder() }
        errorHolder.errorEvents.addSource(
            response.mapToError()
        ) { error ->
            if (error is OperationResult.Error) {
                errorHolder.errorEvents.setResult(error, error.errorTitle, error.message)
            }
        }
        // Adds this request's loading stream to the aggregator that backs the LoadingHost
        // delegate.
        loadingAggregator += (response.mapToLoading())
    }

    val error
        get() = errorHolder.error

    override fun onErrorResolved(error: Labeled<OperationResult>) {
        errorHolder.errorEvents.clearError()
    }

    override fun onErrorNotResolved(error: Labeled<OperationResult>) {
        ObservableStateHolder.errorNotResolved(error)
    }

    companion object {
        /**
         * Builds the view model with new default navigation, error holder and loading aggregator.
         */
        fun create(service: TermsAndConditionsService) = TermsAndConditionsViewModel(
            service = service,
            navigation = Paint(),
            errorHolder = ObservableStateHolder(),
            loadingAggregator = LoadingAggregator()
        )
    }
}
