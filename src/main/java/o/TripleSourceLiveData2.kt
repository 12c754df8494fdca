package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData made from the latest values of its sources each time its [action] is called (the companies screen
 * calls it once a company is chosen); a source that changes on its own doesn't make a value.
 */
class TripleSourceLiveData2<T> : MediatorLiveData<T>() {
    val action = RefreshTrigger()
    private val merger = merge(action)

    fun <A, B, C> addSources(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, combiner: (A, B, C) -> Unit) =
        merger.combine(a, b, c, combiner)
}
