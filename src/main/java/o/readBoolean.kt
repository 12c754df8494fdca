package o

import androidx.lifecycle.MutableLiveData

/** A LiveData that its owner sets or posts. */
open class readBoolean<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
