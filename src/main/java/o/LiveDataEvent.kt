package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.utils.ixvaza.viewModel.LiveEvent

/** The values of [source] as events: each new value reaches one LiveEvent observer once. */
class LiveDataEvent<T>(source: LiveData<T>) : LiveEvent<T>() {
    override val eventLiveData: LiveData<Event2<T>> = source.map { Event2(it) }
}
