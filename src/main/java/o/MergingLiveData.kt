package o

import androidx.lifecycle.MediatorLiveData

/** A LiveData fed by other LiveData (addSource). */
open class MergingLiveData<T> : MediatorLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
