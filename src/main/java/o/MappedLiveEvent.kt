/*
 * Maps each source value through the function and wraps the result in a new Event2.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.utils.ixvaza.viewModel.LiveEvent

open class MappedLiveEvent<Y, T>(data: LiveData<Y>, function: (Y) -> T) : LiveEvent<T>() {
    private val mappedData = data.map { Event2(function(it)) }

    override val eventLiveData: LiveData<Event2<T>> get() = mappedData
}
