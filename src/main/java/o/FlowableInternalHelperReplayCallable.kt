package o

import androidx.lifecycle.MediatorLiveData

/**
 * A settable LiveData that can also follow other LiveData sources (addSource); observers get the
 * latest value again when they start observing.
 */
open class FlowableInternalHelperReplayCallable<T> : MediatorLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
