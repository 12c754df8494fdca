/*
 * Gates a MediatorLiveData's reactions on a ViewModelEvent. Each overload registers the event's
 * observable on the mediator together with up to seven LiveData sources, and the combined callback
 * acts only when the delivered EventItem has called set. It then consumes that item by id through
 * event.consumeSingle and passes the current source values to f, either after a caller-supplied
 * filter or after checking that every value is non-null. Each call creates a fresh observable with
 * createObservable. MediatorLiveData only observes its sources while it is active itself, so
 * nothing fires until the mediator has an active observer.
 */
package com.ixvaza.cps.utils.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Runs the given callbacks on the mediator whenever the event fires, consuming the event first.
 */
class TriggeredLiveData<T>(private val mediator: MediatorLiveData<T>, private val event: ViewModelEvent) {

    /**
     * One-source overload with a caller filter. The filter receives the source value exactly as
     * delivered, with no null check in this overload, so it must handle null itself if A is
     * nullable. f runs only when filter returns true.
     */
    fun <A> withSources(source1: LiveData<A>, filter: (A) -> Boolean, f: (A) -> Unit) =
        this.mediator.addSources(
                   this.event.createObservable(),
                   source1,
                   NonNullEventFilter2A) { eventItem: ViewModelEvent.EventItem, a: A ->
            if (!eventItem.called) {
                // An item without called set returns here, before consumeSingle, so the event is
                // left unconsumed and f does not run.
                return@addSources
            }
            // Consumption comes before the filter check, so the event item is used up even when
            // filter rejects the value and f is never invoked.
            event.consumeSingle(eventItem.id)

            // Example: with filter = { it > 0 } and a source value of 0, the event is consumed but
            // f is skipped.
            if (filter(a)) f(a)
        }

    /**
     * One-source overload without a filter. After consumption, the only gate is that the value is
     * non-null, so a null value still uses up the event.
     */
    fun <A> withSources(source1: LiveData<A>, f: (A) -> Unit) =
        this.mediator.addSources(
                   this.event.createObservable(),
                   source1,
                   NonNullEventFilter2) { eventItem: ViewModelEvent.EventItem, a: A ->
            if (!eventItem.called) {
                return@addSources
            }
            event.consumeSingle(eventItem.id)

            if (a != null) f(a)
        }

    /**
     * Two-source filtered overload. Both values reach filter and f unchecked, so either may be
     * null; the event is consumed before filter decides.
     */
    fun <A, B> withSources(source1: LiveData<A>, source2: LiveData<B>, filter: (A, B) -> Boolean, f: (A, B) -> Unit) =
        this.mediator.addSources(
                   this.event.createObservable(),
                   source1,
                   source2,
                   NonNullEventFilter3B) { eventItem: ViewModelEvent.EventItem, a: A, b: B ->
            if (!eventItem.called) {
                return@addSources
            }
            // As in every overload here, consumption precedes the filter, so a rejected pair of
            // values still uses up the event.
            event.consumeSingle(eventItem.id)

            if (filter(a, b)) f(a, b)
        }

    /**
     * Two-source overload that runs f only when both values pass notNullCheck2.
     */
    fun <A, B> withSources(source1: LiveData<A>, source2: LiveData<B>, f: (A, B) -> Unit) =
        this.mediator.addSources(
                   this.event.createObservable(),
                   source1,
                   source2,
                   NonNullEventFilter3A) { eventItem: ViewModelEvent.EventItem, a: A, b: B ->
            if (!eventItem.called) {
                return@addSources
            }
            event.consumeSingle(eventItem.id)

            // The !! casts rely on notNullCheck2 returning true only when a and b are both
            // non-null; a null value would otherwise throw NullPointerException.
            if (notNullCheck2(a, b)) f(a!!, b!!)
        }

    /**
     * Three-source filtered overload. The values reach filter and f without any null checks.
     */
    fun <A, B, C> withSources(source1: LiveData<A>, source2: LiveData<B>, source3: LiveData<C>, filter: (A, B, C) -> Boolean, f: (A, B, C) -> Unit) =
        this.mediator.addSources(
                   this.event.createObservable(),
                   source1,
                   source2,
                   source3,
                   NonNullEventFilter4B
        ) { eventItem: ViewModelEvent.EventItem, a: A, b: B, c: C ->
            if (!eventItem.called) {
                return@addSources
            }
            event.consumeSingle(eventItem.id)

            if (filter(a, b, c)) f(a, b, c)
        }

    /**
     * Three-source overload that requires all three values to pass notNullCheck3 before f runs.
     */
    fun <A, B, C> withSources(source1: LiveData<A>, source2: LiveData<B>, source3: LiveData<C>, f: (A, B, C) -> Unit) =
        this.mediator.addSources(
                   this.event.createObservable(),
                   source1,
                   source2,
                   source3,
                   NonNullEventFilter4A
        ) { eventItem: ViewModelEvent.EventItem, a: A, b: B, c: C ->
            if (!eventItem.called) {
                return@addSources
            }
            event.consumeSingle(eventItem.id)

            // When the check returns false, the event stays consumed and f is skipped.
            if (notNullCheck3(a, b, c)) f(a!!, b!!, c!!)
        }

    /**
     * Four-source filtered overload, with the same order of steps: the called check, then
     * consumption, then the filter.
     */
    fun <A, B, C, D> withSources(source1: LiveData<A>,
                                 source2: LiveData<B>,
                                 source3: LiveData<C>,
                                 source4: LiveData<D>,
                                 filter: (A, B, C, D) -> Boolean,
                                 f: (A, B, C, D) -> Unit) =
        this.mediator.addSources(
                   this.event.createObservable(),
                   source1,
                   source2,
                   source3,
                   source4,
                   NonNullEventFilter5B
        ) { eventItem: ViewModelEvent.EventItem, a: A, b: B, c: C, d:D ->
            if (!eventItem.called) {
                return@addSources
            }
            event.consumeSingle(eventItem.id)

            if (filter(a, b, c, d)) f(a, b, c, d)
        }

    /**
     * Four-source overload gated by notNullCheck4 ahead of the !! casts.
     */
    fun <A, B, C, D> withSources(source1: LiveData<A>,
                                 source2: LiveData<B>,
                                 source3: LiveData<C>,
                                 source4: LiveData<D>,
                                 f: (A, B, C, D) -> Unit) =
        this.mediator.addSources(
                   this.event.createObservable(),
                   source1,
                   source2,
                   source3,
                   source4,
                   NonNullEventFilter5A
        ) { eventItem: ViewModelEvent.EventItem, a: A, b: B, c: C, d: D ->
            if (!eventItem.called) {
                return@addSources
            }
            event.consumeSingle(eventItem.id)

            if (notNullCheck4(a, b, c, d)) f(a!!, b!!, c!!, d!!)
        }

    /**
     * Five-source filtered overload. Unlike the lower arities, filter and f declare nullable
     * parameter types, so they accept null source values without any cast.
     */
    fun <A, B, C, D, E> withSources(source1: LiveData<A>,
                                    source2: LiveData<B>,
                                    source3: LiveData<C>,
                                    source4: LiveData<D>,
                                    source5: LiveData<E>,
                                    filter: (A?, B?, C?, D?, E?) -> Boolean,
                                    f: (A?, B?, C?, D?, E?) -> Unit) =
                    this.mediator.addSources(
                               this.event.createObservable(),
                               source1,
                               source2,
                               source3,
                               source4,
                               source5,
                               NonNullEventFilter6B
                    ){
                            eventItem: ViewModelEvent.EventItem, a: A, b: B, c: C, d: D, e: E ->
                                if (!eventItem.called) {
                                    return@addSources
                                }
                                event.consumeSingle(eventItem.id)

                                // f receives the same five values that filter has just accepted.
                                if (filter(a, b, c, d, e)) f(a, b, c, d, e)
                            }

    /**
     * Five-source overload: all five values must pass notNullCheck5 before f runs with non-null
     * arguments.
     */
    fun <A, B, C, D, E> withSources(source1: LiveData<A>,
                                    source2: LiveData<B>,
                                    source3: LiveData<C>,
                                    source4: LiveData<D>,
                                    source5: LiveData<E>,
                                    f: (A, B, C, D, E) -> Unit) =
        this.mediator.addSources(
                   this.event.createObservable(),
                   source1,
                   source2,
                   source3,
                   source4,
                   source5,
                   NonNullEventFilter6A
        ){
                eventItem: ViewModelEvent.EventItem, a: A, b: B, c: C, d: D, e: E ->
            if (!eventItem.called) {
                return@addSources
            }
            event.consumeSingle(eventItem.id)

            if (notNullCheck5(a, b, c, d, e)) f(a!!, b!!, c!!, d!!, e!!)
        }

    /**
     * Six-source filtered overload. Like the five-source one, filter and f take nullable
     * parameters.
     */
    fun <A, B, C, D, E, F> withSources(source1: LiveData<A>,
                                       source2: LiveData<B>,
                                       source3: LiveData<C>,
                                       source4: LiveData<D>,
                                       source5: LiveData<E>,
                                       source6: LiveData<F>,
                                       filter: (A?, B?, C?, D?, E?, F?) -> Boolean,
                                       f: (A?, B?, C?, D?, E?, F?) -> Unit) =
        this.mediator.addSources(
                   this.event.createObservable(),
                   source1,
                   source2,
                   source3,
                   source4,
                   source5,
                   source6,
                   NonNullEventFilter7A
        ){
                // The sixth value is named fValue because f already names the callback.
                eventItem: ViewModelEvent.EventItem, a: A, b: B, c: C, d: D, e: E, fValue: F ->
            if (!eventItem.called) {
                return@addSources
            }
            event.consumeSingle(eventItem.id)

            if (filter(a, b, c, d, e, fValue)) f(a, b, c, d, e, fValue)
        }

    /**
     * Six-source overload gated by notNullCheck6.
     */
    fun <A, B, C, D, E, F> withSources(source1: LiveData<A>,
                                       source2: LiveData<B>,
                                       source3: LiveData<C>,
                                       source4: LiveData<D>,
                                       source5: LiveData<E>,
                                       source6: LiveData<F>,
                                       f: (A, B, C, D, E, F) -> Unit) =
        this.mediator.addSources(
                   this.event.createObservable(),
                   source1,
                   source2,
                   source3,
                   source4,
                   source5,
                   source6,
                   NonNullEventFilter7B
        ){
                eventItem: ViewModelEvent.EventItem, a: A, b: B, c: C, d: D, e: E, fValue: F ->
            if (!eventItem.called) {
                return@addSources
            }
            event.consumeSingle(eventItem.id)

            if (notNullCheck6(a, b, c, d, e, fValue)) f(a!!, b!!, c!!, d!!, e!!, fValue!!)
        }

    /**
     * Seven-source overload. This class has no filtered variant at this arity, so only the
     * non-null gate applies.
     */
    fun <A, B, C, D, E, F, G>
            withSources(source1: LiveData<A>,
                        source2: LiveData<B>,
                        source3: LiveData<C>,
                        source4: LiveData<D>,
                        source5: LiveData<E>,
                        source6: LiveData<F>,
                        source7: LiveData<G>,
                        f: (A, B, C, D, E, F, G) -> Unit) =
        this.mediator.addSources(
                   this.event.createObservable(),
                   source1,
                   source2,
                   source3,
                   source4,
                   source5,
                   source6,
                   source7,
                   NonNullEventFilter8
        ){
                eventItem: ViewModelEvent.EventItem, a: A, b: B, c: C, d: D, e: E, fValue: F, g: G ->
            if (!eventItem.called) {
                return@addSources
            }
            event.consumeSingle(eventItem.id)

            // notNullCheck6 covers the first six values and g is tested directly, so g can be
            // passed to f without !!.
            if (notNullCheck6(a, b, c, d, e, fValue) && g != null) f(a!!, b!!, c!!, d!!, e!!, fValue!!, g)
        }

    /**
     * Reacts to the event alone. The event's observable is added with MediatorLiveData.addSource,
     * with no data sources or filter involved, and f runs for each delivered item that has called
     * set, after that item is consumed.
     */
    fun withAction(f: () -> Unit) =
        this.mediator.addSource(this.event.createObservable()) { eventItem: ViewModelEvent.EventItem ->
            if (!eventItem.called) {
                return@addSource
            }
            event.consumeSingle(eventItem.id)

            f()
        }
}
