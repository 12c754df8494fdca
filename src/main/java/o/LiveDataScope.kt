package o

/** The live data a service's coroutine posts its states to. */
typealias LiveDataScope<T> = androidx.lifecycle.MutableLiveData<T>
