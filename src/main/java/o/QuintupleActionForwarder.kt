/*
 * File-private wrapper that asserts all five arguments are non-null before passing them to the
 * wrapped function.
 */
package o

private class QuintupleActionForwarder<A, B, C, D, E>(
  private val function: (A, B, C, D, E) -> Unit
) : (A, B, C, D, E) -> Unit {

  override fun invoke(a: A, b: B, c: C, d: D, e: E) {
    function(a!!, b!!, c!!, d!!, e!!)
  }
}
