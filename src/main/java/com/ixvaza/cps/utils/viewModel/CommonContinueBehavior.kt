/*
 * Gates continuing on a boolean state that callers wire up through applyContinueEnablers.
 * continueEvent fires on continueRequested and also whenever that state changes to true.
 */
package com.ixvaza.cps.utils.viewModel

import androidx.lifecycle.MediatorLiveData

class CommonContinueBehavior (private val subscriber: NonUiEventsSubscriber) : IContinueBehavior {

    private val canContinueState = MediatorLiveData<Boolean>()
    val continueEvent = TriggeredEvent<Unit>().also {
        it.withSources(canContinueState, onChanged = { canContinue -> if (canContinue) it.value = Unit})
    }

    override val canContinue = canContinueState.toViewModelObservable()

    fun <T> createHookedTriggeredEvent(): TriggeredEvent<T> {
        return TriggeredEvent<T>().also { event ->
            subscriber.subscribe(continueEvent) {event.call()}
        }
    }

    override fun continueRequested() {
        continueEvent.call()
    }


    fun applyContinueEnablers (applier: (state: MediatorLiveData<Boolean>) -> Unit) {
        applier.invoke(canContinueState)
    }

}
