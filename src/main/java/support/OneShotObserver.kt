package support

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Hands the first value of [liveData] to [handler] and stops observing it. */
class OneShotObserver<T>(private val handler: (T) -> Unit, private val liveData: LiveData<T>) : Observer<T> {
    override fun onChanged(value: T) {
        liveData.removeObserver(this)
        handler(value)
    }
}
