/*
 * Gates back navigation on registered enabler flows: backRequested allows back only when every
 * enabler is currently true, and forceNavigateBack bypasses them.
 */
package com.ixvaza.viewmodelutils.behavior

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

internal class BackBehaviorWithEnablers: BackBehavior {

    private val enablerFlows = mutableSetOf<StateFlow<Boolean>>()

    private val backState = MutableStateFlow(false)
    override val navigateBack: StateFlow<Boolean> = backState

    fun addEnablers(lambda: BackBehaviorWithEnablers.() -> Unit) = lambda()

    fun ViewModel.enabler(
        backState: Flow<Boolean>
    ) {
        // Starting eagerly with initial value true, an enabler allows back until its source emits;
        // each call adds a new entry.
        val enabler = backState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = true
        )
        enablerFlows.add(enabler)
    }

    override fun backRequested() {
        backState.update {
            // With no enablers this is true; any false enabler resets navigateBack to false.
            enablerFlows.all { flow -> flow.value }
        }
    }

    fun forceNavigateBack() {
        backState.update { true }
    }
}
