package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A signal that makes the observers merged with it ([mergeWithTrigger]) run again with the latest
 * values of their sources, without a source changing. A call made while those observers run is
 * dropped, so an observer may call it without looping.
 */
class RefreshTrigger {
    private val listeners = ArrayList<() -> Unit>()
    private var running = false

    /** Runs every observer merged with this trigger again. */
    fun refresh() {
        if (!running) guarded { listeners.toList().forEach { it() } }
    }

    fun next() = refresh()
    fun trigger() = refresh()
    fun notifyChanged() = refresh()
    fun fire() = refresh()
    fun call() = refresh()

    internal fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    internal fun guarded(block: () -> Unit) {
        if (running) {
            block()
            return
        }
        running = true
        try {
            block()
        } finally {
            running = false
        }
    }

    /**
     * Adds sources to [mediator]: each observer runs when its source changes and when [trigger]
     * fires (with the source's latest value, once the source has one).
     */
    class Merger<T>(
        private val mediator: MediatorLiveData<T>,
        private val trigger: RefreshTrigger,
        private val onSourceChange: Boolean = true
    ) {

        fun <S> addSource(source: LiveData<S>, observer: (S) -> Unit) {
            var seen = false
            var latest: S? = null
            mediator.addSource(source) { value ->
                seen = true
                latest = value
                if (onSourceChange) trigger.guarded { observer(value) }
            }
            trigger.addListener {
                @Suppress("UNCHECKED_CAST")
                if (seen) observer(latest as S)
            }
        }

        fun <S> add(source: LiveData<S>, observer: (S) -> Unit) = addSource(source, observer)

        /** Runs [block] each time the trigger fires. */
        fun register(block: () -> Unit) = trigger.addListener(block)

        fun addTrigger(block: () -> Unit) = register(block)

        fun onRetry(block: () -> Unit) = register(block)

        /** Runs [combiner] with the latest values once both sources have one, on each change. */
        fun <A, B> combine(a: LiveData<A>, b: LiveData<B>, combiner: (A, B) -> Unit) {
            @Suppress("UNCHECKED_CAST")
            combineAll(listOf(a, b)) { values -> combiner(values[0] as A, values[1] as B) }
        }

        fun <A, B, C> combine(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, combiner: (A, B, C) -> Unit) {
            @Suppress("UNCHECKED_CAST")
            combineAll(listOf(a, b, c)) { values -> combiner(values[0] as A, values[1] as B, values[2] as C) }
        }

        fun <A, B, C, D> combine(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>, combiner: (A, B, C, D) -> Unit) {
            @Suppress("UNCHECKED_CAST")
            combineAll(listOf(a, b, c, d)) { v -> combiner(v[0] as A, v[1] as B, v[2] as C, v[3] as D) }
        }

        fun <A, B, C, D, E> combine(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>, e: LiveData<E>, combiner: (A, B, C, D, E) -> Unit) {
            @Suppress("UNCHECKED_CAST")
            combineAll(listOf(a, b, c, d, e)) { v -> combiner(v[0] as A, v[1] as B, v[2] as C, v[3] as D, v[4] as E) }
        }

        private fun combineAll(sources: List<LiveData<*>>, combiner: (Array<Any?>) -> Unit) {
            val values = arrayOfNulls<Any?>(sources.size)
            val seen = BooleanArray(sources.size)
            val run = { if (seen.all { it }) combiner(values.copyOf()) }
            sources.forEachIndexed { index, source ->
                mediator.addSource(source) { value ->
                    values[index] = value
                    seen[index] = true
                    if (onSourceChange) trigger.guarded(run)
                }
            }
            trigger.addListener(run)
        }
    }
}

/** The sources of [mediator], rerun by [trigger]. */
fun <T> mergeWithTrigger(mediator: MediatorLiveData<T>, trigger: RefreshTrigger): RefreshTrigger.Merger<T> =
    RefreshTrigger.Merger(mediator, trigger)

/**
 * [this]'s sources read on [trigger] only: an observer added through the result runs each time the trigger
 * fires, with its source's latest value (once it has one), and not when the source changes.
 */
fun <T> MediatorLiveData<T>.merge(trigger: RefreshTrigger): RefreshTrigger.Merger<T> =
    RefreshTrigger.Merger(this, trigger, onSourceChange = false)
