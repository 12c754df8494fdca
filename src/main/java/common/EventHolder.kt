package common

import androidx.lifecycle.MutableLiveData

/** An event stream the screen posts to through [liveData]; each value set is handed to [onEvent]. */
class EventHolder<T>(private val onEvent: (T) -> Unit) {
    val liveData = object : MutableLiveData<T>() {
        override fun setValue(value: T) {
            super.setValue(value)
            onEvent(value)
        }
    }
}
