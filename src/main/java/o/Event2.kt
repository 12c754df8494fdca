package o

import java.util.concurrent.atomic.AtomicBoolean

class Event2<T>(@JvmField var content: T? = null) {

    /**
     * Atomic so the handled flag can be checked and set from several threads.
     */
    @JvmField val handled = AtomicBoolean(false)

    interface NotHandledListener<T> {
        fun wasNotHandled(value: T)
    }
}
