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

/** Observes the LiveData with no effect, so it keeps following its sources while nobody else observes it. */
fun <T> androidx.lifecycle.LiveData<T>.keepActive() {
    observeForever { }
}
