/*
 * Wraps a three-argument function, asserting each argument is non-null before forwarding; any null
 * throws.
 */
package o

internal class ThreeSourceActionForwarder<A, B, C>(
  private val function: (A, B, C) -> Unit
) : (A, B, C) -> Unit {

  override fun invoke(a: A, b: B, c: C) {
    function(a!!, b!!, c!!)
  }
}
