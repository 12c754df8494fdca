/*
 * Combines boolean LiveData sources into one loading flag that is true while any source holds
 * true. Every added source feeds a MediatorLiveData, and each emission recomputes the flag from
 * all tracked sources' current values.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class LoadingAggregator(initialSources: Set<LiveData<Boolean>> = setOf()) : LoadingSource {
    private val sources = mutableSetOf<LiveData<Boolean>>()
    private val merged = MediatorLiveData<Boolean>()
    private val loadingState = ObservableValue(merged)

    override val loading: ObservableValue<Boolean> get() = loadingState

    init {
        if (initialSources.isEmpty()) {
            // With no sources the mediator would never emit, so false is posted up front.
            merged.postValue(false)
        } else {
            for (source in initialSources) {
                addSource(source)
            }
        }

    }

    fun addSource(source: LiveData<Boolean>) {
        sources.add(source)
        merged.addSource(source) {
            merged.postValue(anyTrue())
        }
    }

    // The callers name addSource in several ways.
    fun add(source: LiveData<Boolean>) = addSource(source)
    fun addLoadingSource(source: LiveData<Boolean>) = addSource(source)
    fun track(source: LiveData<Boolean>) = addSource(source)
    fun trackLoading(source: LiveData<Boolean>) = addSource(source)
    fun register(source: LiveData<Boolean>) = addSource(source)
    fun setLoadingSource(source: LiveData<Boolean>) = addSource(source)
    fun setSource(source: LiveData<Boolean>) = addSource(source)
    operator fun plusAssign(source: LiveData<Boolean>) = addSource(source)

    /**
     * A source with no value yet counts as not loading; values true and null give true.
     */
    private fun anyTrue(): Boolean = sources.map { it.value }.any { it ?: false }

}
