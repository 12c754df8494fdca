package o

import androidx.lifecycle.MutableLiveData

/**
 * A settable LiveData that can skip posting a value equal to the one it holds.
 */
open class LiveState<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun postValueIfChanged(newValue: T) {
        if (newValue != value) {
            postValue(newValue)
        }
    }
}
