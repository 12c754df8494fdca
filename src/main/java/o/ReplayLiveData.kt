package o

import androidx.lifecycle.MediatorLiveData

/**
 * A live data that hands on the latest value of its [sources] each time [trigger] fires, and not
 * when a source changes.
 */
class ReplayLiveData<T> : MediatorLiveData<T>() {
    val trigger = RefreshTrigger()
    val sources = merge(trigger)
}
