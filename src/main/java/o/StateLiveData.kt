package o

import androidx.lifecycle.MediatorLiveData

/** A LiveData that its owner sets or posts, and that can follow other LiveData as sources. */
open class StateLiveData<T> : MediatorLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
