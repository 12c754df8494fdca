package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/** Maps each value of a LiveData through a function. */
object LiveDataMapping {
    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, mapper: (X) -> Y): LiveData<Y> = source.map(mapper)
}

/** The same mapping under the name other users give it. */
typealias LiveDataMapper = LiveDataMapping
