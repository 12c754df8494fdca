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

    /** NotHandledListener under the names its implementers use. */
    interface UnhandledListener<T> : NotHandledListener<T>

    /** Implementers override one of the two names; each hands on to the other. */
    interface Listener<T> : NotHandledListener<T> {
        fun onEvent(value: T): Unit = wasNotHandled(value)
        override fun wasNotHandled(value: T): Unit = onEvent(value)
    }

    interface Handler<T> : Listener<T>
}
