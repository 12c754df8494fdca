/*
 * Wraps a four-argument function; each value is asserted non-null before forwarding, so any null
 * throws.
 */
package o

internal class QuadrupleActionForwarder<A, B, C, D>(
  private val function: (A, B, C, D) -> Unit
) : (A, B, C, D) -> Unit {

  override fun invoke(a: A, b: B, c: C, d: D) {
    function(a!!, b!!, c!!, d!!)
  }
}
