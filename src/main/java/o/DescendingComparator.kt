/*
 * Orders comparables largest first by swapping the arguments, and reversing it yields
 * AscendingComparator.
 */
package o

import java.util.Comparator

internal object DescendingComparator : Comparator<Comparable<Any?>> {
    public override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)
    public override fun reversed(): Comparator<Comparable<Any?>> = AscendingComparator
}
