package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData that the actions registered on [triggerActions] set, each time [trigger] fires: an
 * action given sources runs with their latest values, and only once each of them has one.
 */
class LiveDataMerger<T> : MediatorLiveData<T>() {
    val trigger = RefreshTrigger()
    val triggerActions = TriggerActions()

    inner class TriggerActions {
        fun onTrigger(action: () -> Unit) = trigger.addListener(action)

        fun <A> onTriggerWith(source: LiveData<A>, action: (A) -> Unit) {
            val latest = follow(source)
            trigger.addListener { if (latest.isSet) action(latest.value) }
        }

        fun <A, B> onTriggerWithBoth(a: LiveData<A>, b: LiveData<B>, action: (A, B) -> Unit) {
            val first = follow(a)
            val second = follow(b)
            trigger.addListener { if (first.isSet && second.isSet) action(first.value, second.value) }
        }
    }

    /** Like [TriggerActions.onTriggerWithBoth], with three sources. */
    fun <A, B, C> combineLatest(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, action: (A, B, C) -> Unit) {
        val first = follow(a)
        val second = follow(b)
        val third = follow(c)
        trigger.addListener { if (first.isSet && second.isSet && third.isSet) action(first.value, second.value, third.value) }
    }

    private class Latest<S> {
        var isSet = false
        @Suppress("UNCHECKED_CAST")
        var value: S = null as S
    }

    private val followed = HashMap<LiveData<*>, Latest<*>>()

    /** Keeps [source] observed while this LiveData is, remembering its latest value. */
    @Suppress("UNCHECKED_CAST")
    private fun <S> follow(source: LiveData<S>): Latest<S> {
        followed[source]?.let { return it as Latest<S> }
        val latest = Latest<S>()
        followed[source] = latest
        addSource(source) { value ->
            latest.value = value
            latest.isSet = true
        }
        return latest
    }

    companion object {
        /** A read-only view of [source]. */
        fun <T> fromLiveData(source: LiveData<T>): ObservableValue<T> = ObservableValue(source)
    }
}
