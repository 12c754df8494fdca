/*
 * A writable LiveEvent. Each post wraps the value in a fresh Event2, so repeated equal values
 * still arrive as new, unhandled events.
 */
package com.utils.ixvaza.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import o.Event2

open class MutableLiveEvent<T> : LiveEvent<T>() {

    @JvmField
    protected val liveData: MutableLiveData<Event2<T>> = MutableLiveData()

    public override val eventLiveData: LiveData<Event2<T>>
        get() = liveData

    fun postValue(value: T?) {
        // postValue dispatches on the main thread later. Several posts made before dispatch
        // deliver only the last one. A null value posts an Event2 built with no content.
        if (value == null) liveData.postValue(Event2())
        else liveData.postValue(Event2(value))
    }
}
