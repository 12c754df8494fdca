package com.ixvaza.cps.utils.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.ixvaza.cps.utils.viewModel.navigation.NavigationDirection

internal open class BackBehaviorWithEnablers : IBackBehavior {

    val mBackNavigationRequested = ViewModelEvent()
    private val enablers = mutableSetOf<LiveData<Boolean>>()
    /**
     * Set rather than posted, so the initial true is in place before any enabler reports; with no
     * enablers back stays allowed.
     */
    private val enabledState = MediatorLiveData<Boolean>().also { it.value = true }
    private val navigateBackState = MediatorLiveData<NavigationDirection>()

    override val navigateBack = ViewModelObservable(navigateBackState)

    init {
        // Navigates back once a back request is pending and every enabler allows it
        navigateBackState.withEvent(mBackNavigationRequested).withSources(enabledState) { enabled ->
            if (enabled) {
                // Consumed before emitting so one request yields one navigation even if enablers
                // toggle again.
                mBackNavigationRequested.consume()
                navigateBackState.value = NavigationDirection()
            }
        }
    }

    /**
     * Enablers with no value yet count as disabled; an empty set counts as enabled.
     */
    private fun allEnabled() = enablers
        .map { it.value }
        .let { if (it.isNotEmpty()) it.all { value -> value == true } else true }

    /**
     * Emits navigation directly, bypassing the pending request and every enabler.
     */
    fun forceBackEmition() {
        navigateBackState.value = NavigationDirection()
    }

    override fun backRequested() {
        mBackNavigationRequested.call()
    }

    /**
     * Each enabler change recomputes the combined state from all enablers, not just the changed
     * one.
     */
    fun addEnabler(source: LiveData<Boolean>) {
        enablers.add(source)
        enabledState.addSource(source) {
            enabledState.value = allEnabled()
        }
    }
}
