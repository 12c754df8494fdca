package o

import androidx.lifecycle.LiveData

/** Collects the latest values of several live data and hands them on whenever the predicate accepts them */
class SourceCombiner<T> (
    private val result: FlowableInternalHelperReplayCallable<T>,
    sources: List<LiveData<*>>,
    predicate: (List<*>) -> Boolean,
    onReady: (List<*>) -> Unit) {

    /**
     * One slot per source in source order; a slot stays null until that source first emits.
     */
    val values = Array<Any?>(sources.size, {null})

    init {
        sources.forEachIndexed { i, source ->
            result.addSource(source) { v ->
                values[i] = v

                // Runs on every emission, so onReady may fire repeatedly while the predicate keeps
                // accepting.
                if (predicate(values.asList()))
                    onReady(values.asList())
            }
        }
    }
}
