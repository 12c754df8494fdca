package com.ixvaza.viewmodelutils.behavior

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import o.BaseViewModel
import androidx.lifecycle.viewModelScope

/**
 * It is a loading behavior that can be combined with other LoadingBehaviors.
 *
 * [isLoading] will be true only if any of the loading behaviors from the sources is loading.
 */
class LoadingBehaviorWithSources : LoadingBehavior {
    private val loadingSources = mutableSetOf<MutableStateFlow<Boolean>>()
    private val loading = MutableStateFlow(false)

    override val isLoading: StateFlow<Boolean> = loading

    fun addSources(block: LoadingBehaviorWithSources.() -> Unit) {
        block()
    }

    fun BaseViewModel.source(flow: Flow<Boolean>) {
        val sourceLoading = MutableStateFlow(false)
        loadingSources.add(sourceLoading)
        viewModelScope.launch {
            flow.collectLatest {
                sourceLoading.value = it
                loading.update { anyIsLoading() }
            }
        }
    }

    private fun anyIsLoading() = loadingSources.any { it.value }
}
