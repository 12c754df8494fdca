/*
 * Reacts to a six-element list: the first slot must hold an event state, and the other five feed a
 * predicate and an action.
 */
package o

import o.ViewModelEvent.State as Event

private class SextupleCombiner(
  private val module: SourceCombiner2<*>,
  private val predicate: (Any?, Any?, Any?, Any?, Any?) -> Boolean,
  private val action: (Any?, Any?, Any?, Any?, Any?) -> Unit
) : (List<Any?>) -> Unit {

  override fun invoke(p1: List<Any?>) {
    val event = p1[0] as Event

    // Unhandled events do nothing; a handled event is dismissed by its id before the predicate
    // check.
    if (event.handled) {
      module.trigger.dismiss(event.id)
      val a = p1[1]
      val b = p1[2]
      val c = p1[3]
      val d = p1[4]
      val e = p1[5]
      if (predicate(a, b, c, d, e)) {
        action(a, b, c, d, e)
      }
    }
  }
}
