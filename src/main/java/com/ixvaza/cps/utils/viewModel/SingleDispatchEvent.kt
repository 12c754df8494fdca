/*
 * Wraps a payload so that only the first handle call, even across threads, receives it as not yet
 * handled.
 */
package com.ixvaza.cps.utils.viewModel

import java.util.concurrent.atomic.AtomicBoolean

class SingleDispatchEvent<Data>(val data: Data? = null) {

    private val handled = AtomicBoolean(false)

    fun handle(callback: HandledCallback<Data>) {
        if (handled.compareAndSet(false, true)) {
            callback.wasNotHandled(data)
        }
    }

    fun handle(callback: FullHandledCallback<Data>) {
        if (handled.compareAndSet(false, true)) {
            // Both overloads share one flag, so later calls reach wasHandled here, or nothing with
            // the plain callback.
            callback.wasNotHandled(data)
        } else {
            callback.wasHandled(data)
        }
    }

    interface HandledCallback<Data> {
        fun wasNotHandled(data: Data?)
    }

    interface FullHandledCallback<Data> : HandledCallback<Data> {
        fun wasHandled(data: Data?)
    }
}
