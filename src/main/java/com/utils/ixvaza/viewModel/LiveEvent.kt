package com.utils.ixvaza.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import o.Event2

abstract class LiveEvent<T> {

    val value: T?
        get() = eventLiveData.value?.value

    protected abstract val eventLiveData: LiveData<Event2<T>>

    fun observe(owner: LifecycleOwner, observer: Event2.Handler<T>) =
        eventLiveData.observe(owner) {
            if (it != null && it.handled.compareAndSet(false, true)) {
                observer.wasNotHandled(it.value)
            }
        }

    fun observe(owner: LifecycleOwner, observer: (T) -> Unit) =
        eventLiveData.observe(owner) {
            if (it != null) {
                val handler = FunctionHandler(observer)
                if (it.handled.compareAndSet(false, true)) {
                    handler.wasNotHandled(it.value)
                }
            }
        }

    class FunctionHandler<T>(
        private val function: (T) -> Unit
    ) : Event2.Handler<T> {

        override fun wasNotHandled(t: T?) {
            t?.let { function(it) }
        }
    }
}
