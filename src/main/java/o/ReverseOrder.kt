package o

/**
 * The reverse of [NaturalOrder]: b is compared to a; reversing it gives NaturalOrder back.
 */
object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
