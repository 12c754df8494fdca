package o

import androidx.lifecycle.MediatorLiveData

/** A LiveData fed by other LiveData (addSource) that can also be set directly. */
open class MediatorLiveValue<T> : MediatorLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
