package support

/** A settable live data that starts with a value (ScannerTimeout's enabled flag). */
typealias DefaultValueLiveData<T> = androidx.lifecycle.MutableLiveData<T>
