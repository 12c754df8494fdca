/*
 * Wraps a one-argument function and forwards each value after a non-null assertion, so null
 * throws.
 */
package o

internal class ActionForwarder<T>(
  private val function: (T) -> Unit
) : (T) -> Unit {

  override fun invoke(value: T) {
    function(value!!)
  }
}
