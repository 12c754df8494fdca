/*
 * Exposes a profile screen's login data, error state and loading flag, handing navigation, error
 * resolution and loading tracking to helper objects that create builds. Login data from the
 * service becomes LiveData wrapped in an ObservableValue, and init ties back navigation to the
 * inverse of the loading flag. An unresolved error is cleared and then followed by a navigate-back
 * event.
 */
package com.ixvaza.profile.viewmodel

import androidx.lifecycle.LiveData
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.ixvaza.model.MaterialLoginData
import o.BackNavigator
import o.Labeled
import o.LoadingSource as Loading
import o.LoadingAggregator
import o.NavigationController
import o.Placeholder as NavigationEvent
import o.ObservableStateHolder
import o.ObservableValue
import o.OperationResult
import support.BaseViewModel as PaintNavigationViewModel
import o.Resolver
import androidx.lifecycle.map
import o.dataOnly as toLiveData

class ProfileViewModel  private constructor(
    service: LoginDataService,
    private val paint: BackNavigator,
    private val stateHolder: ObservableStateHolder<OperationResult>,
    private val loadingAggregator: LoadingAggregator

) :  PaintNavigationViewModel(),
    NavigationController by paint,
    Resolver<OperationResult> by stateHolder,
    Loading by loadingAggregator
{


    companion object{
        /**
         * This is the only way to construct the class, and each call builds fresh helper
         * instances.
         */
        fun create(service: LoginDataService):ProfileViewModel =
            ProfileViewModel(
                service,
                BackNavigator(),
                ObservableStateHolder(),
                LoadingAggregator()
            )
    }

    // The error state the screen observes (it shows an operation error in a dialog).
    val error: ObservableValue<Labeled<OperationResult>>
        get() = stateHolder.error

    // This runs during construction, so getLoginData is called once for each view model.
    private val loginData: LiveData<MaterialLoginData> = service.getLoginData().toLiveData()

    private val profileCommerceHolder = ObservableValue(loginData)
    val profileCommerce: ObservableValue<MaterialLoginData>
        get() = profileCommerceHolder


    // The loading flag comes from loadingAggregator through the Loading delegation.
    init {
        // Going back is only allowed while nothing is loading.
        paint.bindLoading(
            loading.map { loading ->
                loading.not()
            }
        )
    }

    // The error is cleared before the back event is emitted, so the dialog does not stay behind
    // when the screen closes.
    override fun onErrorNotResolved(baseError: Labeled<OperationResult>) {
        stateHolder.clear(baseError)
        paint.navigateBack.value = NavigationEvent()
    }

    override fun onErrorResolved(baseError: Labeled<OperationResult>) {
        stateHolder.onErrorResolved(baseError)
    }
}
