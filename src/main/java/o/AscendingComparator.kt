package o

import java.util.Comparator

internal object AscendingComparator : Comparator<Comparable<Any?>> {
    /**
     * Natural order: 1 sorts before 3.
     */
    public override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)
    public override fun reversed(): Comparator<Comparable<Any?>> = DescendingComparator
}
