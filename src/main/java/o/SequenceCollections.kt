package o

object SequenceCollections {
    /** Appends every element of [source], in order, to [destination] and returns it. */
    fun <T, C : MutableCollection<in T>> toCollection(source: ElementSequence<T>, destination: C): C {
        for (element in source.iterator()) destination.add(element)
        return destination
    }
}
