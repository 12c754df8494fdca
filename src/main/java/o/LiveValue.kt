package o

import androidx.lifecycle.MutableLiveData

/** A settable LiveData. */
open class LiveValue<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
