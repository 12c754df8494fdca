package com.ixvaza.featureCommissionsWebview.presentation

import com.ixvaza.featureCommissionsWebview.model.CommissionsModel
import com.ixvaza.featureCommissionsWebview.presentation.model.CommissionsUIError
import com.ixvaza.featureCommissionsWebview.services.CommissionsService
import support.BackNavigation
import support.BaseViewModel
import o.Labeled
import o.LoadingAggregator
import support.LoadingIndicator
import androidx.lifecycle.MediatorLiveData
import o.NavigationController
import o.ObservableStateHolder
import o.OperationResult
import support.ReadOnlyLiveDataHolder
import o.Resolver
import support.emitError
import support.mapValue
import support.resultLoading
import support.resultStatuses
import support.resultValues

/**
 * Screen state for the commissions web view: exposes the URL to load, the loading state and
 * errors, and closes the screen when an error is resolved.
 */
class CommissionsViewModel(private val service: CommissionsService,
                           private val loadingAggregator: LoadingAggregator,
                           private val backNavigation: BackNavigation,
                           private val errorState: ObservableStateHolder<CommissionsUIError>,
) :
	BaseViewModel(), LoadingIndicator by loadingAggregator, NavigationController by backNavigation,
	Resolver<CommissionsUIError> by errorState {

	private val webViewUrlSource = MediatorLiveData<CommissionsModel>()
	val webViewURL = ReadOnlyLiveDataHolder(webViewUrlSource)

	companion object {
		// Builds the view model with new loading, back-navigation and error holders, so each
		// instance owns its own state.
		fun create(service: CommissionsService) =
			CommissionsViewModel(service, LoadingAggregator(), BackNavigation(), ObservableStateHolder())
	}

	init {
		// Going back is only allowed while nothing is loading
		backNavigation.observeBackEnabled(loading.mapValue { !it })
		val commissionsURL = service.getCommissionsURL()
		webViewUrlSource.addSource(commissionsURL.resultValues()) { result ->
			webViewUrlSource.value = result
		}
		val errorSource = errorState.errorMediator
		// The non-null assertion means a null status from the service throws here.
		errorSource.addSource(commissionsURL.resultStatuses()) { flowError(it!!) }
		loadingAggregator.addLoadingSource(commissionsURL.resultLoading())

	}

	// A loading state is not an error; an Error carries its message, any other state is reported as a generic error
	private fun flowError(it : OperationResult) {
		// Loading statuses are ignored; every other status reaches the error mediator, an Error
		// (what the service posts) with its title and message, anything else as an Other with both null.
		if (it !is OperationResult.Loading) {
			if (it is OperationResult.Error) {
				errorState.errorMediator.emitError(CommissionsUIError.Other(it.errorTitle, it.message))
			} else
				errorState.errorMediator.emitError(CommissionsUIError.Other(null, null))
		}
	}

	fun getError(): ReadOnlyLiveDataHolder<Labeled<CommissionsUIError>> {
		return ReadOnlyLiveDataHolder(errorState.state)
	}

	/**
	 * Resolving an Other error also requests back navigation, so any error leaves the screen.
	 */
	override fun onErrorResolved(error: Labeled<CommissionsUIError>) {
		errorState.onErrorResolved(error)
		if(error.value is CommissionsUIError.Other){
			backNavigation.backRequested()
		}
	}
}
