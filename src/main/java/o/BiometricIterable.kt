package o

/**
 * Wraps the given [ElementSequence] and delegates [Iterable.iterator] to it.
 */
class BiometricIterable(private val source: ElementSequence<Any?>) : Iterable<Any?> {
    /**
     * Nothing is copied here, because each call hands back the source's own iterator.
     */
    override fun iterator(): Iterator<Any?> = source.iterator()
}
