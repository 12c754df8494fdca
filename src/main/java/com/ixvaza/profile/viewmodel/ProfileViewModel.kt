package com.ixvaza.profile.viewmodel

import androidx.lifecycle.LiveData
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.ixvaza.model.MaterialLoginData
import common.BackNavigator
import o.Labeled
import common.Loading
import o.LoadingAggregator
import o.NavigationController
import common.NavigationEvent
import o.ObservableStateHolder
import o.ObservableValue
import o.OperationResult
import common.PaintNavigationViewModel
import o.Resolver
import common.TriggerLiveData
import common.mapValue
import common.toLiveData
import common.trigger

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
        fun create(service: LoginDataService):ProfileViewModel =
            ProfileViewModel(
                service,
                BackNavigator(),
                ObservableStateHolder(),
                LoadingAggregator()
            )
    }

    private val loginData: LiveData<MaterialLoginData> = service.getLoginData().toLiveData()

    private val profileCommerceHolder = ObservableValue(loginData)
    val profileCommerce: ObservableValue<MaterialLoginData>
        get() = profileCommerceHolder


    init {
        // Going back is only allowed while nothing is loading.
        paint.setBackEnabled(
            loading.mapValue { loading ->
                loading.not()
            }
        )
    }

    override fun onErrorNotResolved(baseError: Labeled<OperationResult>) {
        stateHolder.clearError(baseError)
        paint.navigateBackEvent.value = NavigationEvent()
    }

    override fun onErrorResolved(baseError: Labeled<OperationResult>) {
        (stateHolder.resolved as TriggerLiveData).trigger()
    }
}
