/*
 * Lets non-UI code observe LiveData with no lifecycle owner by observing forever and recording
 * each subscription for later removal.
 */
package com.ixvaza.cps.utils.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Allow subscrition to LiveData in classes that are not UI.
 */
class NonUiEventsSubscriber {

    private class Subscription<T>(
        val source: LiveData<T>,
        val observer: Observer<T?>
    ) {
        init {
            // Registering in init means delivery starts as soon as the Subscription is created.
            source.observeForever(observer)
        }
    }

    private val subscriptions = ArrayList<Subscription<*>>()

    fun unSubscribeAll() {
        subscriptions.forEach { toDispose ->
            toDispose.source.removeObserver(toDispose.observer as Observer<Any?>)
        }
    }

    fun <T> subscribe(source: LiveData<T>, block: (T?) ->Unit) {
        subscribe(source, Observer<T?> { block(it) })
    }

    fun <T> subscribe(source: LiveData<T>, observer: Observer<T?>) {
        subscriptions.add(Subscription(source, observer))
    }
}
