package o

import androidx.lifecycle.MutableLiveData

/** The settable LiveData under the names its users give it. */
typealias EventLiveData<T> = MutableLiveData<T>
typealias InitialValueLiveData<T> = MutableLiveData<T>
typealias MediatingLiveData<T> = androidx.lifecycle.MediatorLiveData<T>
