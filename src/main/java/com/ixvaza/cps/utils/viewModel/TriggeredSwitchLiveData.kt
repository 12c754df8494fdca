/*
 * Builds LiveData results that stay silent until a ViewModelEvent reports a call, then follow a
 * chain derived from one source. Each withSources subscribes to event.createObservable() and
 * switchMaps its emissions. A called emission consumes its id and builds a chain from fuente1 to
 * the LiveData that onChanged returns, caching it in a local variable. Later uncalled emissions
 * return that cached chain.
 */
package com.ixvaza.cps.utils.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class TriggeredSwitchLiveData(private val event: ViewModelEvent) {

    fun <A, Z> withSources(
        fuente1: LiveData<A>,
        predicado: ((A) -> Boolean),
        onChanged: ((A) -> LiveData<Z>)
    ): LiveData<Z> {
        // Captured by the lambda below and owned by this one returned LiveData; each new
        // withSources call starts again from null.
        var followed: LiveData<Z>? = null
        return event.createObservable().switchMap {
            // For example, with emissions uncalled, called, uncalled: the first gives an empty
            // source, the second builds and stores the chain, and the third returns the same
            // chain, which switchMap keeps following without resubscribing.
            if (it.called) {
                event.consumeSingle(it.id)

                fuente1.switchMap { a ->
                    return@switchMap if (predicado(a)) {
                        onChanged(a)
                    } else {
                        // A new MutableLiveData holds no value, so while predicado is false the
                        // result emits nothing until fuente1 changes again.
                        MutableLiveData()
                    }
                }.also { built -> followed = built }

            } else {
                // Before the event is called, the result is an empty LiveData and never emits;
                // once called, the followed source is kept.
                followed ?: MutableLiveData()
            }
        }

    }

    fun <A, Z> withSources(
        fuente1: LiveData<A>,
        onChanged: ((A) -> LiveData<Z>)
    ): LiveData<Z> {
        var followed: LiveData<Z>? = null
        return event.createObservable().switchMap {
            if (it.called) {
                event.consumeSingle(it.id)

                // Null values from fuente1 map to an empty source, so onChanged only ever receives
                // non-null values.
                fuente1.switchMap { a ->
                    return@switchMap a?.let {
                        onChanged(a)
                    } ?: run {
                        MutableLiveData<Z>()
                    }
                }.also { built -> followed = built }
            } else {
                followed ?: MutableLiveData()
            }
        }

    }
}
