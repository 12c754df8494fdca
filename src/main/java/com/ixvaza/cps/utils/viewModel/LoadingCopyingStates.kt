/*
 * Merges boolean LiveData sources into one loading flag that is true while any source holds true.
 */
package com.ixvaza.cps.utils.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class LoadingCopyingStates(states: Set<LiveData<Boolean>> = emptySet()) : ILoadingBehavior {

    private val sources = mutableSetOf<LiveData<Boolean>>()
    private val anyLoadingState = MediatorLiveData<Boolean>()

    override val loading = ViewModelObservable(anyLoadingState)

    init {
        // With no sources nothing would ever trigger a recompute, so false is posted directly.
        if (states.isEmpty()) anyLoadingState.postValue(false) else states.forEach { state -> addSource(state) }
    }

    private fun anyIsLoading() = sources
        .map { it.value }
        .let {
            // A null value counts as not loading: [null, false] gives false and [null, true] gives
            // true.
            if (it.isNotEmpty()) it.any { value -> value == true }
            else false
        }

    fun addSource(source: LiveData<Boolean>) {
        sources.add(source)
        anyLoadingState.addSource(source) {
            anyLoadingState.postValue(anyIsLoading())
        }
    }
}
