package support

/** A settable live value: the reader configurator's step and state holders. */
typealias MutableValueHolder<T> = androidx.lifecycle.MutableLiveData<T>
