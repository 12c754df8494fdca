/*
 * Registers handlers over one to seven LiveData sources, or an action with none, by forwarding
 * each call to the object that withEvent builds from a private ViewModelEvent. call() fires that
 * same event, so every handler registered through one instance shares a single trigger.
 * Registration and firing are separate steps: handlers are set up through withSources or
 * withAction, then call() is invoked whenever the trigger should fire.
 */
package com.ixvaza.cps.utils.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class TriggeredEvent<T> : MediatorLiveData<T>() {

    /**
     * Declared before triggeredLiveData because Kotlin runs property initializers in order;
     * swapping them would run withEvent before event is assigned.
     */
    private val event = ViewModelEvent()
    private val triggeredLiveData = withEvent(event)

    /**
     * Predicate overloads hand predicado to triggeredLiveData together with the handler, and that
     * object decides which source values reach onChanged.
     */
    fun <A> withSources(
        fuente1: LiveData<A>,
        predicado: ((A) -> Boolean),
        onChanged: ((A) -> Unit)
    ) {
        triggeredLiveData.withSources(fuente1, predicado, onChanged)
    }

    /**
     * Same forwarding as the overload above, with no predicate argument.
     */
    fun <A> withSources(
        fuente1: LiveData<A>,
        onChanged: ((A) -> Unit)
    ) {
        triggeredLiveData.withSources(fuente1, onChanged)
    }

    fun <A, B> withSources(
        fuente1: LiveData<A>,
        fuente2: LiveData<B>,
        predicado: ((A, B) -> Boolean),
        onChanged: ((A, B) -> Unit)
    ) {
        triggeredLiveData.withSources(fuente1, fuente2, predicado, onChanged)
    }

    fun <A, B> withSources(
        fuente1: LiveData<A>,
        fuente2: LiveData<B>,
        onChanged: ((A, B) -> Unit)
    ) {
        triggeredLiveData.withSources(fuente1, fuente2, onChanged)
    }

    fun <A, B, C> withSources(
        fuente1: LiveData<A>,
        fuente2: LiveData<B>,
        fuente3: LiveData<C>,
        predicado: ((A, B, C) -> Boolean),
        onChanged: ((A, B, C) -> Unit)
    ) {
        triggeredLiveData.withSources(fuente1, fuente2, fuente3, predicado, onChanged)
    }

    fun <A, B, C> withSources(
        fuente1: LiveData<A>,
        fuente2: LiveData<B>,
        fuente3: LiveData<C>,
        onChanged: ((A, B, C) -> Unit)
    ) {
        triggeredLiveData.withSources(fuente1, fuente2, fuente3, onChanged)
    }

    fun <A, B, C, D> withSources(
        fuente1: LiveData<A>,
        fuente2: LiveData<B>,
        fuente3: LiveData<C>,
        fuente4: LiveData<D>,
        predicado: ((A, B, C, D) -> Boolean),
        onChanged: ((A, B, C, D) -> Unit)
    ) {
        triggeredLiveData.withSources(fuente1, fuente2, fuente3, fuente4, predicado, onChanged)
    }

    fun <A, B, C, D> withSources(
        fuente1: LiveData<A>,
        fuente2: LiveData<B>,
        fuente3: LiveData<C>,
        fuente4: LiveData<D>,
        onChanged: ((A, B, C, D) -> Unit)
    ) {
        triggeredLiveData.withSources(fuente1, fuente2, fuente3, fuente4, onChanged)
    }

    /**
     * From five sources up there are only overloads without a predicate, so any filtering has to
     * happen inside onChanged.
     */
    fun <A, B, C, D, E> withSources(
        fuente1: LiveData<A>,
        fuente2: LiveData<B>,
        fuente3: LiveData<C>,
        fuente4: LiveData<D>,
        fuente5: LiveData<E>,
        onChanged: ((A, B, C, D, E) -> Unit)
    ) {
        triggeredLiveData.withSources(fuente1, fuente2, fuente3, fuente4, fuente5, onChanged)
    }

    fun <A, B, C, D, E, F> withSources(
        fuente1: LiveData<A>,
        fuente2: LiveData<B>,
        fuente3: LiveData<C>,
        fuente4: LiveData<D>,
        fuente5: LiveData<E>,
        fuente6: LiveData<F>,
        onChanged: ((A, B, C, D, E, F) -> Unit)
    ) {
        triggeredLiveData.withSources(fuente1, fuente2, fuente3, fuente4, fuente5, fuente6, onChanged)
    }

    fun <A, B, C, D, E, F, G> withSources(
        fuente1: LiveData<A>,
        fuente2: LiveData<B>,
        fuente3: LiveData<C>,
        fuente4: LiveData<D>,
        fuente5: LiveData<E>,
        fuente6: LiveData<F>,
        fuente7: LiveData<G>,
        onChanged: ((A, B, C, D, E, F, G) -> Unit)
    ) {
        triggeredLiveData.withSources(
            fuente1,
            fuente2,
            fuente3,
            fuente4,
            fuente5,
            fuente6,
            fuente7,
            onChanged
        )
    }

    /**
     * Uses the same triggeredLiveData, and so the same event, as every withSources overload.
     */
    fun withAction(onChanged: (() -> Unit)) {
        triggeredLiveData.withAction(onChanged)
    }

    /**
     * The event field is private, so from outside this class this method is the one public way to
     * fire it.
     */
    fun call() {
        event.call()
    }
}
