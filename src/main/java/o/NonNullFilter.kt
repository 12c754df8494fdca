/*
 * Predicate that returns true for any non-null value and false for null.
 */
package o

internal object NonNullFilter : (Any?) -> Boolean {

  override fun invoke(p1: Any?): Boolean = p1 != null
}
