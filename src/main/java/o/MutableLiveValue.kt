package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A settable LiveData that can hand out a read-only view of itself.
 */
open class MutableLiveValue<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun asObservable(): ObservableValue<T> = ObservableValue(this)
}

/**
 * A value that [mapper] fills from the data of each present resource of this LiveData (other
 * states are not passed on); the source is observed while the result has observers.
 */
fun <S, R> LiveData<Resource<S>>.transformInto(mapper: (S, MutableLiveValue<R>) -> Unit): MutableLiveValue<R> {
    val source = this
    return object : MutableLiveValue<R>() {
        private val observer = Observer<Resource<S>> { if (it != null && it.isPresent) mapper(it.data, this) }
        override fun onActive() = source.observeForever(observer)
        override fun onInactive() = source.removeObserver(observer)
    }
}
