/*
 * Turns each accepted source emission into a fresh set of one constant value, so observers get a
 * signal rather than the source data; without a predicate every emission counts.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class FilteredLiveData<T, R>(
    value: T,
    source: LiveData<R>,
    predicate: (R) -> Boolean = AlwaysTrueFilter
) : MediatorLiveData<T>() {

    init {
        // Set before the source is added, so observers see this value even if the source never
        // emits.
        this.value = value
        // Re-emits the initial value whenever the source emits something the predicate accepts
        addSource(
            source,
            Observer(
                FilterObserverAction(
                    predicate = predicate,
                    target = this,
                    value = value
                )
            )
        )
    }
}
