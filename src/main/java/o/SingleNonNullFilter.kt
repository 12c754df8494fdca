/*
 * Accepts a list when index zero is non-null; an empty list throws.
 */
package o

internal object SingleNonNullFilter : (List<*>) -> Boolean {
  override fun invoke(p1: List<*>): Boolean = p1[0] != null
}
