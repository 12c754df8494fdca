package support

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import o.Event2
import o.ObservableValue

/**
 * A read-only view of a view model's source: [values] repeats every value, [events] hands each
 * value once, wrapped in an [Event2] that the first observer marks handled.
 */
open class ReadOnlyLiveDataHolder<T>(source: LiveData<T>) : ObservableValue<T>(source) {
    @JvmField
    val values: LiveData<T> = this

    @JvmField
    val events: LiveData<Event2<T>> = map { Event2(it) }

    companion object {
        /** Runs [handler] with the event's content unless another observer handled it already. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> handleEvent(handler: Function1<T, Unit>, event: Event2<*>?) {
            if (event != null && event.handled.compareAndSet(false, true)) {
                handler(event.content as T)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> handleValue(handler: Function1<T, Unit>, value: Any?) {
            handler(value as T)
        }
    }
}
