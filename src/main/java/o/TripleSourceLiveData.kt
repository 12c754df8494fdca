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

    // The merger and the trigger under the names the callers use: sources.add(..) { },
    // handler.register { } and trigger.fire().
    val sources get() = merger
    val mediator get() = merger
    val handler get() = merger
    val trigger get() = refreshTrigger
    val event get() = refreshTrigger

    fun dispatchEvent() = refreshTrigger.refresh()

    /** The sources read on [trigger] only (ReceiptShareViewModel's continue: the latest form and receipt when continue is asked). */
    val combiner get() = merge(refreshTrigger)
}
