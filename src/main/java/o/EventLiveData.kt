package o

/** The settable LiveData under the names its users give it. */
typealias MediatingLiveData<T> = androidx.lifecycle.MediatorLiveData<T>
typealias MergedLiveData<T> = androidx.lifecycle.MediatorLiveData<T>

/** A lifecycle owner (fragment, activity) under the name its users give it. */
typealias LifecycleHolder = androidx.lifecycle.LifecycleOwner
