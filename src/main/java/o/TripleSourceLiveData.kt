package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class TripleSourceLiveData<T> : MediatorLiveData<T>() {
    val refreshTrigger = RefreshTrigger()
    /**
     * Merger writes into this mediator; refreshTrigger lets combinations rerun without a source
     * changing.
     */
    val merger = mergeWithTrigger(this, refreshTrigger)

    fun <A, B, C> addSources(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, combiner: (A, B, C) -> Unit) = merger.combine(a, b, c, combiner)
}
