package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged

/**
 * A live data fed by sources (sourceBinder.bind, or two sources at once with addSource) and by
 * listeners that run each time its trigger fires (the view models' one-shot navigation and help events).
 */
open class LiveChatSource<T> : MediatorLiveData<T>() {

    /** Binds sources whose latest value this live data turns into its own each time [trigger] fires. */
    val sourceBinder = SourceBinder()

    /** Run, in order, each time [trigger] fires. */
    val listeners = ArrayList<() -> Unit>()

    val trigger = Trigger()

    inner class SourceBinder {
        fun <S> bind(source: LiveData<S>, onChanged: (S) -> Unit) {
            addSource(source) { }
            listeners.add { source.value?.let(onChanged) }
        }
    }

    inner class Trigger {
        fun fire() {
            listeners.toList().forEach { it() }
        }
    }
}

/**
 * Adds two sources at once: [onChanged] runs with both latest values whenever either changes,
 * once both have one.
 */
fun <A, B> MediatorLiveData<*>.addSource(first: LiveData<A>, second: LiveData<B>, onChanged: (A, B) -> Unit) {
    val combine = {
        val a = first.value
        val b = second.value
        if (a != null && b != null) onChanged(a, b)
    }
    addSource(first) { combine() }
    addSource(second) { combine() }
}

/** This live data without repeats of the same value. */
fun <T> LiveData<T>.deduplicated(): LiveData<T> = distinctUntilChanged()

/** A read-only view of this live data. */
fun <T> LiveData<T>.toReadOnly(): ReadOnlyLiveDataHolder<T> = ReadOnlyLiveDataHolder(this)
