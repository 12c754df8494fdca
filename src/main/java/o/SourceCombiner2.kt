package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import o.ViewModelEvent.State as Event

/**
 * Executes actions to a given [merger] given a [trigger]. This trigger can then be used to
 * trigger other actions on the merger, refreshing its value as necessary.
 */
internal class SourceCombiner2<T>(
  val merger: MediatorLiveData<T>,
  val trigger: ViewModelEvent
) {

  /**
   * Observes the trigger and runs [action] whenever its event asks for a refresh.
   */
  internal fun onTrigger(action: () -> Unit) {
    // The event is refreshed before the action runs, so the same event does not ask for a refresh
    // again if a later emission re-delivers it.
    merger.addSource(trigger.newLiveData()) { event ->
      if (event.handled) {
        trigger.dismiss(event.id)

        action()
      }
    }
  }

  /**
   * The action runs only when the trigger's event asks for a refresh, the predicate accepts the
   * current value of a, and the trigger has emitted at least once.
   */
  internal fun <A> observeIf(
    a: LiveData<A>,
    predicate: (value: A) -> Boolean,
    action: (a: A) -> Unit
  ) {
    // The trigger comes first in the list, because the filter and the destructuring treat index 0
    // as the event.
    addEachSource(
        merger,
        listOf(trigger.newLiveData(), a),
        PairNonNullFilter
    ) { (event, a) ->
      event as Event

      // A change in a alone re-runs this block with the last event, so the action runs only while
      // that event still asks for a refresh.
      if (event.handled) {
        trigger.dismiss(event.id)

        if (predicate(a as A)) {
          action(a as A)
        }
      }
    }
  }

  internal fun <A> observe(
    a: LiveData<A>,
    action: (a: A) -> Unit
  ) {
    // A null value of a is filtered out here, so the forwarder's non-null assertion is not reached
    // through this path.
    observeIf(a, NonNullFilter, ActionForwarder(action))
  }

  internal fun <A, B> observePair(
    a: LiveData<A>,
    b: LiveData<B>,
    action: (a: A, b: B) -> Unit
  ) {
    // Every pair passes this predicate, so a null a or b reaches the forwarder and throws
    // NullPointerException.
    observePairIf(a, b, alwaysTrue2(), PairActionForwarder(action))
  }

  private fun <A, B> observePairIf(
    a: LiveData<A>,
    b: LiveData<B>,
    predicate: (a: A, b: B) -> Boolean,
    action: (a: A, b: B) -> Unit
  ) {
    addEachSource(
        merger,
        listOf(trigger.newLiveData(), a, b),
        PairNonNullListFilter
    ) { (event, a, b) ->
      event as Event

      if (event.handled) {
        trigger.dismiss(event.id)

        if (predicate(a as A, b as B)) {
          action(a as A, b as B)
        }
      }
    }
  }

  internal fun <A, B, C> observeTriple(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    action: (a: A, b: B, c: C) -> Unit
  ) {
    // Every triple passes this predicate, so any null value reaches the forwarder and throws
    // NullPointerException.
    observeTripleIf(a, b, c, alwaysTrue3(), ThreeSourceActionForwarder(action))
  }

  private fun <A, B, C> observeTripleIf(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    predicate: (a: A, b: B, c: C) -> Boolean,
    action: (a: A, b: B, c: C) -> Unit
  ) {
    addEachSource(merger,
        listOf(trigger.newLiveData(), a, b, c),
        QuadrupleNonNullFilter
    ) { (event, a, b, c) ->
      event as Event

      if (event.handled) {
        trigger.dismiss(event.id)

        if (predicate(a as A, b as B, c as C)) {
          action(a as A, b as B, c as C)
        }
      }
    }
  }

  internal fun <A, B, C, D> observeQuad(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    action: (a: A, b: B, c: C, d: D) -> Unit
  ) {
    // Every quadruple passes this predicate, so any null value reaches the forwarder and throws
    // NullPointerException.
    observeQuadIf(a, b, c, d, alwaysTrue4(), QuadrupleActionForwarder(action))
  }

  private fun <A, B, C, D> observeQuadIf(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    predicate: (a: A, b: B, c: C, d: D) -> Boolean,
    action: (a: A, b: B, c: C, d: D) -> Unit
  ) {
    addEachSource(
        merger,
        listOf(trigger.newLiveData(), a, b, c, d),
        QuintupleNonNullFilter
    ) { (event, a, b, c, d) ->
      event as Event

      if (event.handled) {
        trigger.dismiss(event.id)

        if (predicate(a as A, b as B, c as C, d as D)) {
          action(a as A, b as B, c as C, d as D)
        }
      }
    }
  }

  companion object {

    /**
     * Adds a list of sources to a [MediatorLiveData]. Whenever any source changes, the current
     * values of all sources are collected and passed to [action] if [predicate] accepts them.
     *
     * @param merger the target [MediatorLiveData] that all sources will merge into.
     * @param liveData the list of sources.
     * @param predicate decides whether the collected values are passed on.
     * @param action the callback to execute with the list of values if [predicate] accepts them.
     */
    private fun addEachSource(
      merger: MediatorLiveData<*>,
      liveData: List<LiveData<*>>,
      predicate: (values: List<Any?>) -> Boolean,
      action: (values: List<Any?>) -> Unit
    ) {
      // Each source gets its own observer, and every observer reads the current value of all
      // sources. With three sources, a change in any one of them calls the predicate with all
      // three values.
      liveData.forEach { data ->
        merger.addSource(data, Observer<Any?> {
          // A source that has never emitted contributes null at its index.
          val values = liveData.map { liveDatum ->
            liveDatum.value
          }

          if (predicate(values)) {
            action(values)
          }
        })
      }
    }
  }
}
