/*
 * Loads the user-data webview URL once through the service and spreads that one request into three
 * streams: successes go to userDataInfo, loading goes to the shared aggregator, and failures
 * become UserDataUIError.UserDataError values in the error holder. A single event source, retry,
 * backs navigateTerminateFlow, and both onErrorResolved and userDataCompleted fire its trigger.
 * Back requests go to authService rather than backNavigator. Instances come only from create,
 * which gives each one its own error, loading and back-navigation holders.
 */
package com.ixvaza.featureUserData.presentation.webview

import com.ixvaza.featureUserData.model.UserDataUIError
import com.ixvaza.featureUserData.service.UserDataService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import o.LoadingSource as BackHandler
import o.BackNavigator
import support.BaseViewModel
import o.Labeled
import o.LoadingAggregator
import o.LoginViewModel
import o.NavigationController
import o.Placeholder as NavigationEvent
import o.ObservableStateHolder
import o.ObservableValue
import o.OperationResult
import o.Resolver
import o.TripleSourceLiveData
import support.eventLiveData
import o.mapLoading
import o.successes as mapInfo
import o.failures as mapResult
import support.postIfChanged

class UserDataWebviewViewModel private constructor(
    private val userDataService: UserDataService,
    private val loginViewModel: LoginViewModel,
    private val authService: AuthService,
    private val errorState: ObservableStateHolder<UserDataUIError>,
    private val loadingAggregator: LoadingAggregator,
    private val backNavigator: BackNavigator
): BaseViewModel(), BackHandler, Resolver<UserDataUIError>, NavigationController {

    // Creates the live data together with its reload callback.
    private val retry: TripleSourceLiveData<NavigationEvent> = eventLiveData()
    /**
     * Wraps the same retry object that onErrorResolved and userDataCompleted fire, so either path
     * reaches observers of this value.
     */
    val navigateTerminateFlow = ObservableValue(retry)

    /**
     * Called once during construction, and every stream below is derived from this one value.
     */
    private val webviewUrl = userDataService.getWebviewUrl()
    val userDataInfo = ObservableValue(webviewUrl.mapInfo())

    init {
        // The aggregator is the one exposed as loading, so the UI's loading flag follows this
        // request.
        loadingAggregator.track(webviewUrl.mapLoading())
        // Every non-Error result still becomes a UserDataError, with null title and message.
        // postIfChanged keeps an equal error from being posted twice.
        errorState.source.addSource(webviewUrl.mapResult()) { result: OperationResult ->
            errorState.source.postIfChanged(
                when (result) {
                    is OperationResult.Error -> UserDataUIError.UserDataError(
                        result.errorTitle, // the service's toOperationResult puts the server's title here
                        result.message
                    )
                    else -> UserDataUIError.UserDataError(null, null)
                }
            )
        }
    }

    /**
     * The resolved label is ignored, and resolving fires the same trigger as finishing the flow.
     */
    override fun onErrorResolved(resolve: Labeled<UserDataUIError>) {
        retry.trigger.fire()
    }

    override fun backRequested() {
        // Back goes to session expiry with the flag false, not through backNavigator.
        authService.expireSessionAndGoToLogin(false)
    }

    /**
     * Uses the login view model's authService, not the injected one, and starts the refresh before
     * firing the trigger.
     */
    fun userDataCompleted() {
        loginViewModel.authService.refreshLogin()
        retry.trigger.fire()
    }

    val error: ObservableValue<Labeled<UserDataUIError>>
        get() = errorState.error

    /**
     * Goes to ObservableStateHolder's companion showError, not to this instance's errorState.
     */
    override fun onErrorNotResolved(resolve: Labeled<UserDataUIError>) {
        ObservableStateHolder.showError(resolve)
    }

    override val navigateBack: ObservableValue<NavigationEvent>
        get() = backNavigator.navigateBack

    override val loading: ObservableValue<Boolean>
        get() = loadingAggregator.loading

    companion object {

        fun create(
            userDataService: UserDataService,
            loginViewModel: LoginViewModel,
            authService: AuthService
        ) = UserDataWebviewViewModel(
            userDataService,
            loginViewModel,
            authService,
            ObservableStateHolder(),
            LoadingAggregator(),
            BackNavigator()
        )
    }
}
