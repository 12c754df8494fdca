package o

import androidx.lifecycle.LiveData
import com.utils.ixvaza.viewModel.LiveEvent

/**
 * Each value of data becomes a fresh Event, so observers see it as unhandled once.
 */
open class MappedLiveEvent<Y, T>(data: LiveData<Y>, function: (Y) -> T) : LiveEvent<T>() {
    private val mappedData = data.mapLiveData { Event(function(it)) }

    override val eventLiveData: LiveData<Event<T>> get() = mappedData
}
