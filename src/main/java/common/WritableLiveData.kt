package common

/** A settable live data. */
typealias WritableLiveData<T> = androidx.lifecycle.MutableLiveData<T>
