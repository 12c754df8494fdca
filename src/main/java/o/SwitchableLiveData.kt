package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Live data that mirrors a source and can re-attach to a fresh mirror of it
 */
class SwitchableLiveData<T> (private val source: LiveData<T>) : MediatorLiveData<T>() {
    private var current = source.toMutableLiveData()

    init {
        addSource(current) { setValue(it) }
    }

    fun switchSource() {
        // The old mirror must be removed first, otherwise both mirrors keep feeding values.
        removeSource(current)
        // Reads the source mirror again so the new attachment starts from a fresh mirror.
        current = source.toMutableLiveData()
        addSource(current) { setValue(it) }
    }
}
