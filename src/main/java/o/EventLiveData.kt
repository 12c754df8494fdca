package o

import androidx.lifecycle.MutableLiveData

/** The settable LiveData under the names its users give it. */
typealias EventLiveData<T> = MutableLiveData<T>
typealias MutableValueHolder<T> = MutableLiveData<T>
typealias InitialValueLiveData<T> = MutableLiveData<T>
