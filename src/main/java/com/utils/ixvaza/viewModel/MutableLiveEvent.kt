package com.utils.ixvaza.viewModel

import androidx.lifecycle.LiveData
import o.Event2
import o.PostableLiveData

open class MutableLiveEvent<T> : LiveEvent<T>() {

    @JvmField
    protected val liveData: PostableLiveData<Event2<T>> = PostableLiveData()

    public override val eventLiveData: LiveData<Event2<T>>
        get() = liveData

    fun postValue(value: T?) {
        if (value == null) liveData.postValue(Event2())
        else liveData.postValue(Event2(value))
    }
}
