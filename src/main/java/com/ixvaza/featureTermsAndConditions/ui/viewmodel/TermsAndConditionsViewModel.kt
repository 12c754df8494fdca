/*
 * Drives a step-by-step terms screen. It loads the items for a type, moves an index through them
 * as the user accepts or rejects, and collects accepted items in pagesList and non-mandatory
 * rejected ones in selectedList. Once the last item is answered without a mandatory rejection, it
 * reports both lists to the service one time. Each user event reaches several MediatorLiveData
 * handlers through withEvent/withSources, and some of them consume the event after acting. Errors
 * from loading, from reporting and from a mandatory rejection all go to errorState, and pagesState
 * carries the final navigation direction.
 */
package com.ixvaza.featureTermsAndConditions.ui.viewmodel

import com.ixvaza.featureTermsAndConditions.api.model.TyCServiceError
import com.ixvaza.featureTermsAndConditions.service.TermsAndConditionService
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionType
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.model.ixvaza.config.AppConfiguration
import common.BaseViewModel
import common.GenericError
import o.Labeled
import o.LiveValue
import common.Loadable
import o.LoadingAggregator
import androidx.lifecycle.MediatorLiveData
import o.ObservableValue
import common.TermItem
import com.ixvaza.cps.utils.viewModel.ViewModelEvent
import com.ixvaza.cps.utils.viewModel.toViewModelObservable
import com.ixvaza.cps.utils.viewModel.addSources
import androidx.lifecycle.distinctUntilChanged
import app.errorValues as failures
import com.ixvaza.cps.utils.viewModel.filter
import app.isLoading as loadingStates
import com.ixvaza.cps.utils.viewModel.withEvent
import o.postError
import app.successValues as successes
import com.ixvaza.cps.utils.viewModel.switchMap

/**
 * Built only through create, which supplies a new LoadingAggregator, so each instance merges only
 * its own loading flags.
 */
class TermsAndConditionsViewModel private constructor(
    private val authService: AuthService,
    configuration: AppConfiguration,
    service: TermsAndConditionService,
    type: TermsAndConditionType,
    private val loadingAggregator: LoadingAggregator
) : BaseViewModel(), Loadable {
    private var isLoginType = type is TermsAndConditionType.Login
    /**
     * Set once the finished state has been sent, so later finished emissions of termsState do not
     * call notifyTyCChanges again.
     */
    private var termsHandled = false
    private val acceptEvent = ViewModelEvent()
    private val rejectEvent = ViewModelEvent()
    private val showExplanationTrigger = LiveValue<Unit>()

    private val termsSource = service.getTermsAndCondition(type)
    /**
     * Only successful results feed the index and item mediators; failures and loading flags of
     * termsSource are wired separately in init.
     */
    private val _termsAndConditionsData = termsSource.successes()

    private val indexCounter = MediatorLiveData<Int>()
    private val hasNextItem = MediatorLiveData<Boolean>()
    private val currentItem = MediatorLiveData<TermItem>()
    private val errorState = MediatorLiveData<Labeled<TyCError>>()
    private val pagesState = MediatorLiveData<CompleteTyCNavigationDirection>()
    private val termsState = MediatorLiveData<TermsAndConditionsState>()
    private val selectedList = MediatorLiveData<List<TermItem>>()
    private val pagesList = MediatorLiveData<List<TermItem>>()

    // Sends the accepted and rejected items only once, when the terms are finished
    private val statusLiveData =
        termsState
            .filter { it.isFinished && !termsHandled }
            .switchMap {
                // Flagged before the call so the filter above rejects any further finished state,
                // even while this request is still running.
                termsHandled = true
                service.notifyTyCChanges(
                    type,
                    it.items,
                    it.rejected
                )
            }

    val showExplanationDialog = showExplanationTrigger.toViewModelObservable()
    val currentTermsAncConditions = ObservableValue(currentItem)
    val error = ObservableValue(errorState)
    val completeNavigation = ObservableValue(pagesState)

    init {
        loadingAggregator += termsSource.loadingStates()
        // The index starts at the first item; currentItem dereferences it with !!, so it must hold
        // a value.
        indexCounter.postValue(0)
        errorState.postValue(Labeled(TyCError.None))
        pagesList.postValue(emptyList())
        selectedList.postValue(emptyList())

        // Accepted items are collected
        pagesList.withEvent(acceptEvent).withSources(currentItem) { item ->
            val items = (pagesList.value ?: emptyList()).toMutableList()
            items.add(item)
            pagesList.value = items
        }

        // Rejected items are collected unless they are mandatory
        selectedList.withEvent(rejectEvent).withSources(currentItem) { item ->
            if (!item.isMandatory) {
                val items = (selectedList.value ?: emptyList()).toMutableList()
                items.add(item)
                selectedList.value = items
            }
        }

        // Rejecting a mandatory item raises MandatoryRejected instead of moving on, and that error
        // keeps termsState unfinished.
        errorState.withEvent(rejectEvent).withSources(currentItem) { item ->
            if (item.isMandatory) {
                rejectEvent.consume()
                errorState.value = Labeled(TyCError.MandatoryRejected)
            }
        }

        // Moves to the next item after an accept
        indexCounter.withEvent(acceptEvent).withSources(_termsAndConditionsData) { data ->
            val index = indexCounter.value ?: 0
            // The index stops at the last position: with 3 items it goes 0, then 1, then 2, and
            // further accepts leave it at 2. That is where hasNextItem turns true and termsState
            // can finish.
            if (index < data.termsAndConditionsItems.size - 1) {
                acceptEvent.consume()
                indexCounter.value = index + 1
            }
        }

        // Moves to the next item after rejecting a non-mandatory one
        indexCounter.withEvent(rejectEvent).withSources(_termsAndConditionsData.distinctUntilChanged()) { data ->
            val index = indexCounter.value ?: 0
            // A mandatory current item blocks the move, which matches the MandatoryRejected error
            // raised for it above.
            if (index < data.termsAndConditionsItems.size - 1 &&
                !data.termsAndConditionsItems[index].isMandatory
            ) {
                rejectEvent.consume()
                indexCounter.value = index + 1
            }
        }

        // True only when the index points at the last item, for example index 2 of 3 items;
        // termsState uses it as the sign that every item has been answered.
        hasNextItem.addSources(indexCounter, _termsAndConditionsData) { index, data ->
            hasNextItem.value = index != null && index == data.termsAndConditionsItems.size - 1
        }

        currentItem.addSources(_termsAndConditionsData, indexCounter) { data, index ->
            if (index!! < data.termsAndConditionsItems.size) {
                currentItem.value = data.termsAndConditionsItems[index]
            }
        }

        errorState.addSource(termsSource.failures()) { genericError ->
            if (genericError is GenericError.Described) {
                errorState.postError(TyCError.Other, genericError.message)
            }
        }

        termsState.withEvent(acceptEvent).withSources(
            hasNextItem.distinctUntilChanged(),
            pagesList.distinctUntilChanged(),
            selectedList.distinctUntilChanged(),
            errorState.distinctUntilChanged()
        ) { lastItem, accepted, rejected, currentError ->
            if (lastItem!! && currentError.value != TyCError.MandatoryRejected) {
                acceptEvent.consume()
                termsState.value = TermsAndConditionsState(true, accepted!!, rejected!!)
            } else {
                termsState.value = TermsAndConditionsState(false, emptyList(), emptyList())
            }
        }

        termsState.withEvent(rejectEvent).withSources(
            hasNextItem.distinctUntilChanged(),
            pagesList.distinctUntilChanged(),
            selectedList.distinctUntilChanged(),
            errorState.distinctUntilChanged()
        ) { lastItem, accepted, rejected, currentError ->
            if (lastItem!! && currentError.value != TyCError.MandatoryRejected) {
                rejectEvent.consume()
                termsState.value = TermsAndConditionsState(true, accepted!!, rejected!!)
            } else {
                termsState.value = TermsAndConditionsState(false, emptyList(), emptyList())
            }
        }

        loadingAggregator += statusLiveData.loadingStates()

        errorState.addSource(statusLiveData.failures()) { serviceError ->
            isLoginType = type is TermsAndConditionType.Login
            // Reporting failures map to Other, with title and message when described, or to
            // IsNotLegalManager; any other error type is dropped.
            if (serviceError is TyCServiceError.Other) {
                val genericError = serviceError.genericError
                if (genericError is GenericError.Described) {
                    errorState.postError(TyCError.Other, genericError.title, genericError.message)
                }
            } else if (serviceError is TyCServiceError.IsNotLegalManager) {
                errorState.postError(TyCError.IsNotLegalManager, tag = serviceError.message)
            }
        }

        pagesState.addSources(statusLiveData.successes(), termsState) { _, state ->
            if (type is TermsAndConditionType.Login) {
                pagesState.value = CompleteTyCNavigationDirection(
                    state.rejected.none { it.isMandatory },
                    isLoginType
                )
            } else if (type is TermsAndConditionType.Feature) {
                pagesState.value = CompleteTyCNavigationDirection(
                    state.rejected.isEmpty(),
                    isLoginType
                )
            }
        }

        // The explanation dialog is triggered once, at creation, when the configuration asks for
        // it.
        if (configuration.termsAndConditionsConfiguration.showExplanation) {
            showExplanationTrigger.postValue(Unit)
        }
    }

    fun termAndConditionAccepted() {
        acceptEvent.call()
    }

    fun termsAndConditionsRejected() {
        rejectEvent.call()
    }

    fun onErrorResolved(error: Labeled<TyCError>) {
        // Clearing to None removes the MandatoryRejected block that termsState checks before it
        // can finish.
        errorState.postValue(Labeled(TyCError.None))
    }

    fun onErrorNotResolved(error: Labeled<TyCError>) {
        // For the three known errors the flow ends with a negative direction; any error is then
        // cleared.
        when (error.value) {
            TyCError.MandatoryRejected,
            TyCError.Other,
            TyCError.IsNotLegalManager -> pagesState.postValue(
                CompleteTyCNavigationDirection(
                    false,
                    isLoginType
                )
            )
            else -> Unit
        }
        errorState.postValue(Labeled(TyCError.None))
    }

    private data class TermsAndConditionsState(
        val isFinished: Boolean,
        val items: List<TermItem>,
        val rejected: List<TermItem>
    )

    override fun onCleared() {
        super.onCleared()
    }

    override val loading: ObservableValue<Boolean>
        get() = loadingAggregator.loading

    fun logout() {
        authService.logout()
    }

    companion object {
        /**
         * The type given here decides both which terms are loaded and which rejection rule
         * pagesState applies.
         */
        fun create(
            authService: AuthService,
            configuration: AppConfiguration,
            service: TermsAndConditionService,
            termsAndConditionType: TermsAndConditionType,
        ) = TermsAndConditionsViewModel(
            authService = authService,
            configuration = configuration,
            service = service,
            type = termsAndConditionType,
            loadingAggregator = LoadingAggregator()
        )
    }
}
