package o

import java.util.Comparator

/**
 * A [ElementSequence] that returns the elements of its underlying [ElementSequence] sorted
 * with the given [comparator].
 * Note that the sorting is lazy so that you can construct an instance of this class
 * without immediate performance penalty.
 *
 * This operation _requires_ to operate on the _whole_ of its source sequence, hence any further
 * operations on the returned sequence will be slower for larger sequences.
 */
class SortedBiometricCollection(private val source: ElementSequence<Any?>, private val comparator: Comparator<Any?>) : ElementSequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        // Each iterator() call copies and sorts the whole source again, and nothing is cached
        // between iterations.
        val sortedList = SequenceCollections.toCollection(source, ArrayList<Any?>())
        // sortWith is stable, so elements the comparator treats as equal keep their source order.
        sortedList.sortWith(comparator)
        return sortedList.iterator()
    }
}
