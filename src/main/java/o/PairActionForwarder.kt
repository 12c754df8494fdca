/*
 * Wraps a two-argument function and forwards both values after non-null assertions, so either null
 * throws.
 */
package o

internal class PairActionForwarder<A, B>(
  private val function: (A, B) -> Unit
) : (A, B) -> Unit {

  override fun invoke(a: A, b: B) {
    function(a!!, b!!)
  }
}
