package o

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData that repeats every value of the LiveData it is built on, so a view model can hand out
 * its sources to observers. Built without a source it holds what is set or posted to it.
 */
open class ObservableValue<T>() : MediatorLiveData<T>() {
    constructor(source: LiveData<T>) : this() {
        addSource(source) { value = it }
    }

    /** Observes one-shot events: a value set before the observer came is not handed to it again. */
    fun observeEvent(owner: LifecycleOwner, observer: (T) -> Unit) {
        var skip = isInitialized
        observe(owner) { value -> if (skip) skip = false else if (value != null) observer(value) }
    }
}

/** Hands this LiveData out as an ObservableValue that repeats its values. */
fun <T> LiveData<T>.toObservable(): ObservableValue<T> = observableValueOf()

/** Calls block with the latest values of both sources whenever either of them changes. */
fun <A, B> MediatorLiveData<*>.combineInto(first: LiveData<A>, second: LiveData<B>, block: (A?, B?) -> Unit) {
    addSource(first) { block(it, second.value) }
    addSource(second) { block(first.value, it) }
}
