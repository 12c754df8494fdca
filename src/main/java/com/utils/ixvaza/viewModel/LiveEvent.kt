/*
 * Wraps LiveData of Event2 so each emitted event reaches at most one observer a single time. Both
 * observe overloads atomically flip the event's handled flag, and only the observer that wins the
 * flip receives the content. value reads the current content without marking it handled.
 */
package com.utils.ixvaza.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import o.Event2

abstract class LiveEvent<T> {

    val value: T?
        get() = eventLiveData.value?.content

    /**
     * Supplied by subclasses; MutableLiveEvent backs it with a MutableLiveData.
     */
    protected abstract val eventLiveData: LiveData<Event2<T>>

    @Suppress("UNCHECKED_CAST")
    fun observe(owner: LifecycleOwner, observer: Event2.NotHandledListener<T>) =
        eventLiveData.observe(owner) {
            // compareAndSet makes delivery one-shot across all observers, including late
            // subscribers that receive the cached last event.
            if (it != null && it.handled.compareAndSet(false, true)) {
                observer.wasNotHandled(it.content as T)
            }
        }

    fun observe(owner: LifecycleOwner, observer: (T) -> Unit) =
        eventLiveData.observe(owner) {
            if (it != null) {
                val handler = FunctionHandler(observer)
                if (it.handled.compareAndSet(false, true)) {
                    handler.wasNotHandled(it.content as T)
                }
            }
        }

    class FunctionHandler<T>(
        private val function: (T) -> Unit
    ) : Event2.NotHandledListener<T> {

        override fun wasNotHandled(t: T) {
            // Null content is skipped here, but the event still counts as handled, because the
            // flag was set before this check.
            t?.let { function(it) }
        }
    }
}
