/*
 * Combines boolean enabler flows to decide whether a continue action may proceed. Each enabler
 * mirrors its source flow into its own state, and each emission recomputes canContinue;
 * continueRequested writes the current all-true result into continueApproved.
 */
package com.ixvaza.viewmodelutils.behavior

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

class ContinueBehaviorWithEnablers(
    initialContinueEnabledValue: Boolean = false,
) : ContinueBehavior {

    private val approvedFlow = MutableStateFlow(false)
    /**
     * Keeps its initial value until some enabler emits, since nothing else recomputes it.
     */
    private val canContinueFlow = MutableStateFlow(initialContinueEnabledValue)

    override val continueApproved: MutableStateFlow<Boolean>
        get() = approvedFlow

    override val canContinue: MutableStateFlow<Boolean>
        get() = canContinueFlow

    private val enablers = mutableSetOf<StateFlow<Boolean>>()

    override fun continueRequested() {
        approvedFlow.update { allEnablersTrue() }
    }

    private fun allEnablersTrue(): Boolean {
        // With no enablers registered, all returns true, so continueRequested approves.
        return enablers.all { it.value }
    }

    /**
     * Runs block with this as receiver, so the member extension enabler can be called on a
     * ViewModel inside it.
     */
    fun addEnablers(block: ContinueBehaviorWithEnablers.() -> Unit) {
        apply(block)
    }

    /**
     * Registers [flow] as an enabler: its latest value is mirrored into a dedicated
     * state and [canContinue] is recomputed from all registered enablers.
     */
    fun ViewModel.enabler(
        flow: Flow<Boolean>,
    ) {
        // Starts false, so a new enabler blocks continuing until its source emits true.
        val enablerFlow = MutableStateFlow(false)
        enablers.add(enablerFlow)

        viewModelScope.launch {
            flow.collectLatest { newValue ->
                enablerFlow.value = newValue
                // Checks every enabler, not just this one: values true and false give false.
                canContinueFlow.update { allEnablersTrue() }
            }
        }
    }
}
