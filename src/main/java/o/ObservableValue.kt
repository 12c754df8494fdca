package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData that repeats every value of the LiveData it is built on, so a view model can hand out
 * its sources to observers. Built without a source it holds what is set or posted to it.
 */
open class ObservableValue<T>() : MediatorLiveData<T>() {
    constructor(source: LiveData<T>) : this() {
        addSource(source) { value = it }
    }
}
