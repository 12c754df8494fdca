/*
 * Keeps one current error that several flows feed: each flow registered through source is
 * collected in a ViewModel's scope, and its latest value overwrites the error. Resolving clears it
 * to Labeled.empty().
 */
package com.ixvaza.viewmodelutils.behavior

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import o.Labeled

class ErrorBehaviorWithSources<T> : ErrorBehavior<T> {
    private val mutableError = MutableStateFlow<Labeled<T>>(Labeled.empty())
    override val error: StateFlow<Labeled<T>> = mutableError

    fun addSources(block:ErrorBehaviorWithSources<T>.() -> Unit) {
        block(this)
    }

    /**
     * As a member extension it needs an ErrorBehaviorWithSources receiver, such as the one
     * addSources gives; collection ends when viewModelScope is cancelled.
     */
    fun ViewModel.source(flow:Flow<Labeled<T>>){
        viewModelScope.launch {
            flow.collectLatest { error -> mutableError.update { error } }
        }
    }

    /**
     * originalError is ignored, so this clears whatever error is current, even a newer one from
     * another source.
     */
    override fun onErrorResolved(originalError: Labeled<T>) {
        mutableError.update { Labeled.empty() }
    }

    override fun onErrorNotResolved(originalError: Labeled<T>) {}

}
