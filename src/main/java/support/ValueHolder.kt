package support

/** A settable live value: the card transaction's step and state holders. */
typealias ValueHolder<T> = androidx.lifecycle.MutableLiveData<T>
