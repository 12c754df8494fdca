/*
 * Accepts a list when element zero is non-null; later elements are never inspected.
 */
package o

internal object QuadrupleNonNullFilter : (List<*>) -> Boolean {

  override fun invoke(p1: List<*>): Boolean = p1[0] != null
}
