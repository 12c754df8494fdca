package common

import androidx.lifecycle.MutableLiveData

/** An event stream the screen posts to through [liveData]. */
class EventHolder<T> {
    val liveData = MutableLiveData<T>()
}
