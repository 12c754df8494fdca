/*
 * Predicate that accepts every input, used as the default filter.
 */
package o

internal object AlwaysTrueFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
