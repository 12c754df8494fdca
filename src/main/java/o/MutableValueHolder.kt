package o

/** A settable live value: the online-process step's result holder. */
typealias MutableValueHolder<T> = androidx.lifecycle.MutableLiveData<T>
