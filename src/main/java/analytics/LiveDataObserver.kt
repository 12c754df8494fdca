package analytics

/** Hears a change of the value kept under a key (a session tracker hears the store's [LoadState]). */
interface LiveDataObserver<T> {
    fun onChanged(key: String, value: T)
}
