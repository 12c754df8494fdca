package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A live data fed by the sources added to it (addSource, or sources.add); binder.rebind() attaches
 * the sources added through sources.add again, so their latest values are handed on once more.
 */
open class SourceMediator<T> : MediatorLiveData<T>() {

    private val bound = ArrayList<Pair<LiveData<*>, Observer<Any?>>>()

    val sources = Sources()

    val binder = Binder()

    inner class Sources {
        @Suppress("UNCHECKED_CAST")
        fun <S> add(source: LiveData<S>, onChanged: (S) -> Unit) {
            val observer = Observer<S> { onChanged(it) } as Observer<Any?>
            bound.add(source to observer)
            addSource(source as LiveData<Any?>, observer)
        }
    }

    inner class Binder {
        @Suppress("UNCHECKED_CAST")
        fun rebind() {
            for ((source, observer) in bound) {
                removeSource(source)
                addSource(source as LiveData<Any?>, observer)
            }
        }
    }
}

typealias SourcedLiveData<T> = SourceMediator<T>
