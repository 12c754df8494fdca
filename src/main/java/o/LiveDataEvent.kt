package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.utils.ixvaza.viewModel.LiveEvent

/**
 * The values of [source] as events: each value set after this is made reaches one LiveEvent observer once (a value the
 * source already held is not an event again, so a screen re-created after a rotation doesn't repeat it).
 */
class LiveDataEvent<T>(source: LiveData<T>) : LiveEvent<T>() {
    override val eventLiveData: LiveData<Event2<T>> = MediatorLiveData<Event2<T>>().apply {
        var skip = source.isInitialized
        addSource(source) { if (skip) skip = false else value = Event2(it) }
    }
}
