/*
 * Helpers for Android LiveData: they combine several sources into a MediatorLiveData, attach
 * one-shot listeners, write error state and wrap the lifecycle map and switchMap operators. Each
 * typed addSources overload puts its sources into a list, in parameter order, and hands it to the
 * private addSourcesWhenReady. That function re-reads every source's current value whenever any of
 * them emits. The overloads without a `ready` argument use the notNullCheck lambdas, so their
 * callbacks run only once every source holds a non-null value. Error writers come in pairs: the
 * set variants write synchronously and the post variants queue the write.
 */
package com.ixvaza.cps.utils.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map as lifecycleMap
import androidx.lifecycle.switchMap as lifecycleSwitchMap

/**
 * The source is removed before cb runs, so cb fires at most once per registration, and cb may add
 * the same source again without it being stripped.
 */
fun <T, Q> MediatorLiveData<T>.listenSourceOnce(data: LiveData<Q>, cb: (Q) -> Unit) {
    addSource(data) {
        removeSource(data)
        cb.invoke(it)
    }
}
/**
 * These are the default readiness predicates for the addSources overloads that take no `ready`.
 * Each returns true only when none of its arguments is null.
 */
val notNullCheck2: (Any?, Any?) -> Boolean = { o1, o2 -> notNull(o1, o2) }
val notNullCheck3: (Any?, Any?, Any?) -> Boolean = { o1, o2, o3 -> notNull(o1, o2, o3) }
val notNullCheck4: (Any?, Any?, Any?, Any?) -> Boolean = { o1, o2, o3, o4 -> notNull(o1, o2, o3, o4) }
val notNullCheck5: (Any?, Any?, Any?, Any?, Any?) -> Boolean =
    { o1, o2, o3, o4, o5 -> notNull(o1, o2, o3, o4, o5) }
val notNullCheck6: (Any?, Any?, Any?, Any?, Any?, Any?) -> Boolean =
    { o1, o2, o3, o4, o5, o6 -> notNull(o1, o2, o3, o4, o5, o6) }
val notNullCheck7: (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Boolean =
    { o1, o2, o3, o4, o5, o6, o7 -> notNull(o1, o2, o3, o4, o5, o6, o7) }

/**
 * Example: (1, null) becomes [1, null], contains(null) is true, so the result is false. With no
 * arguments the result is true.
 */
private fun notNull(vararg o: Any?) = !o.toList().contains(null)

// Observes every source and, on each change, passes all current values to `deliver` once `ready` accepts them.
private fun <T> MediatorLiveData<T>.addSourcesWhenReady(
    sources: List<LiveData<*>>,
    ready: (List<*>) -> Boolean,
    deliver: (List<*>) -> Unit
) {
    // Each source gets its own observer, but every observer snapshots all sources. For example, a
    // = 1 with b unset gives [1, null] and nothing is delivered under notNullCheck2. When b then
    // emits 2, [1, 2] is delivered. Passing the same LiveData twice makes MediatorLiveData throw,
    // because it would be added with two different observers.
    sources.forEach {
        addSource(it) {
            // A source that has never emitted yields null here, so the ready predicate must accept
            // or reject nulls itself.
            val mapped = sources.map { it.value }
            if (ready(mapped)) deliver(mapped)
        }
    }
}

fun <T, A, B> MediatorLiveData<T>.addSources(
    a: LiveData<A>,
    b: LiveData<B>,
    ready: (A, B) -> Boolean,
    deliver: (A, B) -> Unit
) {
    // The casts match each list index to its parameter type, which holds because the list is built
    // from a and b in that order.
    addSourcesWhenReady(listOf(a, b), { list ->
        @Suppress("UNCHECKED_CAST")
        ready(list[0] as A, list[1] as B)
    }, { list ->
        @Suppress("UNCHECKED_CAST")
        deliver(list[0] as A, list[1] as B)
    })
}

/**
 * The non-null asserts only run on values that notNullCheck2 has just checked in the same
 * snapshot. A source that legitimately holds null therefore blocks delivery entirely.
 */
fun <T, A, B> MediatorLiveData<T>.addSources(
    a: LiveData<A>,
    b: LiveData<B>,
    deliver: (A, B) -> Unit
) = addSources(a, b, notNullCheck2) { valueA, valueB -> deliver(valueA!!, valueB!!) }

fun <T, A, B, C> MediatorLiveData<T>.addSources(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    ready: (A, B, C) -> Boolean,
    deliver: (A, B, C) -> Unit
) {
    addSourcesWhenReady(listOf(a, b, c), { list ->
        @Suppress("UNCHECKED_CAST")
        ready(list[0] as A, list[1] as B, list[2] as C)
    }, { list ->
        @Suppress("UNCHECKED_CAST")
        deliver(list[0] as A, list[1] as B, list[2] as C)
    })
}

/**
 * This behaves like the two-source default: delivery waits until a, b and c are all non-null.
 */
fun <T, A, B, C> MediatorLiveData<T>.addSources(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    deliver: (A, B, C) -> Unit
) = addSources(a, b, c, notNullCheck3) { valueA, valueB, valueC ->
    deliver(valueA!!, valueB!!, valueC!!)
}

fun <T, A, B, C, D> MediatorLiveData<T>.addSources(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    ready: (A, B, C, D) -> Boolean,
    deliver: (A, B, C, D) -> Unit
) {
    addSourcesWhenReady(listOf(a, b, c, d), { list ->
        @Suppress("UNCHECKED_CAST")
        ready(list[0] as A, list[1] as B, list[2] as C, list[3] as D)
    }, { list ->
        @Suppress("UNCHECKED_CAST")
        deliver(list[0] as A, list[1] as B, list[2] as C, list[3] as D)
    })
}

/**
 * Same pattern for four sources, with notNullCheck4 gating delivery.
 */
fun <T, A, B, C, D> MediatorLiveData<T>.addSources(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    deliver: (A, B, C, D) -> Unit
) = addSources(a, b, c, d, notNullCheck4) { valueA, valueB, valueC, valueD ->
    deliver(valueA!!, valueB!!, valueC!!, valueD!!)
}

fun <T, A, B, C, D, E> MediatorLiveData<T>.addSources(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    e: LiveData<E>,
    ready: (A, B, C, D, E) -> Boolean,
    deliver: (A, B, C, D, E) -> Unit
) {
    addSourcesWhenReady(listOf(a, b, c, d, e), { list ->
        @Suppress("UNCHECKED_CAST")
        ready(list[0] as A, list[1] as B, list[2] as C, list[3] as D, list[4] as E)
    }, { list ->
        @Suppress("UNCHECKED_CAST")
        deliver(list[0] as A, list[1] as B, list[2] as C, list[3] as D, list[4] as E)
    })
}

/**
 * Same pattern for five sources, with notNullCheck5 gating delivery.
 */
fun <T, A, B, C, D, E> MediatorLiveData<T>.addSources(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    e: LiveData<E>,
    deliver: (A, B, C, D, E) -> Unit
) = addSources(a, b, c, d, e, notNullCheck5) { valueA, valueB, valueC, valueD, valueE ->
    deliver(valueA!!, valueB!!, valueC!!, valueD!!, valueE!!)
}

fun <T, A, B, C, D, E, F> MediatorLiveData<T>.addSources(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    e: LiveData<E>,
    f: LiveData<F>,
    ready: (A, B, C, D, E, F) -> Boolean,
    deliver: (A, B, C, D, E, F) -> Unit
) {
    addSourcesWhenReady(listOf(a, b, c, d, e, f), { list ->
        @Suppress("UNCHECKED_CAST")
        ready(list[0] as A, list[1] as B, list[2] as C, list[3] as D, list[4] as E, list[5] as F)
    }, { list ->
        @Suppress("UNCHECKED_CAST")
        deliver(list[0] as A, list[1] as B, list[2] as C, list[3] as D, list[4] as E, list[5] as F)
    })
}

/**
 * Same pattern for six sources, with notNullCheck6 gating delivery.
 */
fun <T, A, B, C, D, E, F> MediatorLiveData<T>.addSources(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    e: LiveData<E>,
    f: LiveData<F>,
    deliver: (A, B, C, D, E, F) -> Unit
) = addSources(a, b, c, d, e, f, notNullCheck6) { valueA, valueB, valueC, valueD, valueE, valueF ->
    deliver(valueA!!, valueB!!, valueC!!, valueD!!, valueE!!, valueF!!)
}

fun <T, A, B, C, D, E, F, G> MediatorLiveData<T>.addSources(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    e: LiveData<E>,
    f: LiveData<F>,
    g: LiveData<G>,
    ready: (A, B, C, D, E, F, G) -> Boolean,
    deliver: (A, B, C, D, E, F, G) -> Unit
) {
    addSourcesWhenReady(listOf(a, b, c, d, e, f, g), { list ->
        @Suppress("UNCHECKED_CAST")
        ready(
            list[0] as A, list[1] as B, list[2] as C, list[3] as D, list[4] as E,
            list[5] as F, list[6] as G
        )
    }, { list ->
        @Suppress("UNCHECKED_CAST")
        deliver(
            list[0] as A, list[1] as B, list[2] as C, list[3] as D, list[4] as E,
            list[5] as F, list[6] as G
        )
    })
}

/**
 * Same pattern for seven sources. notNullCheck7 is the widest default predicate.
 */
fun <T, A, B, C, D, E, F, G> MediatorLiveData<T>.addSources(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    e: LiveData<E>,
    f: LiveData<F>,
    g: LiveData<G>,
    deliver: (A, B, C, D, E, F, G) -> Unit
) = addSources(a, b, c, d, e, f, g, notNullCheck7) { valueA, valueB, valueC, valueD, valueE, valueF, valueG ->
    deliver(valueA!!, valueB!!, valueC!!, valueD!!, valueE!!, valueF!!, valueG!!)
}

/**
 * With eight sources, the caller must always supply the readiness predicate.
 */
fun <T, A, B, C, D, E, F, G, H> MediatorLiveData<T>.addSources(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    e: LiveData<E>,
    f: LiveData<F>,
    g: LiveData<G>,
    h: LiveData<H>,
    ready: (A, B, C, D, E, F, G, H) -> Boolean,
    deliver: (A, B, C, D, E, F, G, H) -> Unit
) {
    addSourcesWhenReady(listOf(a, b, c, d, e, f, g, h), { list ->
        @Suppress("UNCHECKED_CAST")
        ready(
            list[0] as A, list[1] as B, list[2] as C, list[3] as D, list[4] as E,
            list[5] as F, list[6] as G, list[7] as H
        )
    }, { list ->
        @Suppress("UNCHECKED_CAST")
        deliver(
            list[0] as A, list[1] as B, list[2] as C, list[3] as D, list[4] as E,
            list[5] as F, list[6] as G, list[7] as H
        )
    })
}

// Allows creating a `ViewModelObservable` which can switch values with the received `ViewModelEvent`
// or combine other multiple live observation and/or events into a single one.
fun <T> MediatorLiveData<T>.withEvent(event: ViewModelEvent): TriggeredLiveData<T> =
    TriggeredLiveData(this, event)

/**
 * A `ViewModelObservable` can be obtained from any `LiveData` to handle it's emission to the UI.
 */
fun <T> LiveData<T>.toViewModelObservable(): ViewModelObservable<T> = ViewModelObservable(this)

// Creates a new LiveData switching to a new one whenever current LiveData has a value and
// the event is triggered, `transformation` will be called with current LiveData value and
// it's result will be the new LiveData value emitted to UI.
fun <X, Y> LiveData<X>.switchMapWithEvent(
    event: ViewModelEvent,
    transformation: (X) -> LiveData<Y>
): LiveData<Y> {
    // The mediator holds LiveData objects, not values: each accepted value from this source is
    // turned into a new inner LiveData and stored here.
    val mediator = MediatorLiveData<LiveData<Y>>()
    mediator.withEvent(event).withSources(this) { value ->
        mediator.value = transformation(value)
    }

    // An identity switchMap flattens LiveData<LiveData<Y>> into LiveData<Y>, following only the
    // most recently stored inner LiveData.
    return mediator.lifecycleSwitchMap { l -> l }
}

// Allows to call `withEvent(event).switchMap { /* next live data stuff */ }`
fun ViewModelEvent.switchMap(): TriggeredSwitchLiveData = TriggeredSwitchLiveData(this)

// Allows calling `source.switchMap { /* next live data stuff */ }`
fun <X, Y> LiveData<X>.switchMap(transformation: (X) -> LiveData<Y>): LiveData<Y> {
    // Thin alias over the lifecycle switchMap, so the previous inner source is dropped on each
    // new outer value.
    return this.lifecycleSwitchMap(transformation)
}

/**
 * This writes through value, which LiveData requires on the main thread. Use postNoError from
 * other threads.
 */
fun <T> MutableLiveData<ViewModelError<T>>.setNoError() {
    value = ViewModelError.cleared()
}

/**
 * This writes synchronously, so observers see the new error before the call returns. It has the
 * same main-thread requirement as setNoError.
 */
fun <T> MutableLiveData<ViewModelError<T>>.setError(data: T, optionCode: String? = null, message: String? = null) {
    value = ViewModelError(data, optionCode, message)
}

/**
 * postValue defers each copy to the main thread, so several quick emissions from data can collapse
 * into only the latest one.
 */
fun <T> MediatorLiveData<T>.replicate(data: LiveData<T>) {
    addSource(data) {
        postValue(it)
    }
}

/**
 * An identity map yields a distinct LiveData that mirrors this one only while it has active
 * observers.
 */
fun <T> LiveData<T>.replicate(): LiveData<T> = this.lifecycleMap { it }

/**
 * This can be called from any thread. The cleared value arrives later, on the main thread.
 */
fun <T> MutableLiveData<ViewModelError<T>>.postNoError() {
    postValue(ViewModelError.cleared())
}

/**
 * Like postNoError, this queues the write. Back-to-back posts may leave observers seeing only the
 * last error.
 */
fun <T> MutableLiveData<ViewModelError<T>>.postError(data: T, optionCode: String? = null, message: String? = null) {
    postValue(ViewModelError(data, optionCode, message))
}

fun <T> LiveData<T>.observeOnce(func: (value: T) -> Unit) {
    observeOnce(Observer { func(it) })
}

/**
 * observeForever has no lifecycle, so the wrapper stays registered until the first value arrives.
 * If the LiveData already holds a value, that value is delivered at once.
 */
fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // The wrapper unregisters itself only after the observer returns. If observer throws,
            // the wrapper stays attached.
            removeObserver(this)
        }
    })
}

fun <X, Y> LiveData<X>.map(transformation: (X) -> Y): LiveData<Y> {
    // Thin alias over the lifecycle map, and the mapping only runs while the result is observed.
    return this.lifecycleMap(transformation)
}

/**
 * The new mediator starts empty. Values failing the predicate are dropped, and it keeps its last
 * accepted value.
 */
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> {
    val mediator = MediatorLiveData<T>()
    mediator.addSource(this) {
        if (predicate(it)) mediator.value = it
    }
    return mediator
}

fun <T> LiveData<T>.doOnEmission(action: () -> Unit): LiveData<T> {
    val mediator = MediatorLiveData<T>()
    // action runs before the value is stored, so anything it reads from the mediator still sees
    // the previous value. It only runs while the mediator has active observers.
    mediator.addSource(this) {
        action()
        mediator.value = it
    }
    return mediator
}
