package o

import androidx.lifecycle.MutableLiveData

/**
 * A settable LiveData that can hand out a read-only view of itself.
 */
open class MutableLiveValue<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun asObservable(): ObservableValue<T> = ObservableValue(this)
}
