package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Collects the latest values of several live data and hands them on whenever the predicate accepts them */
class SourceCombiner<T> (
    private val result: MediatorLiveData<T>,
    sources: List<LiveData<*>>,
    equalsFunction: (List<*>) -> Boolean,
    onChanged: (List<*>) -> Unit) {

    /**
     * One slot per source in source order; a slot stays null until that source first emits.
     */
    val values = Array<Any?>(sources.size, {null})

    init {
        sources.forEachIndexed { i, source ->
            result.addSource(source) { v ->
                values[i] = v

                // Runs on every emission, so onChanged may fire repeatedly while the predicate keeps
                // accepting.
                if (equalsFunction(values.asList()))
                    onChanged(values.asList())
            }
        }
    }
}
