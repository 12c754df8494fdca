package o

/** Set helpers. */
object SetUtils {
    /** A new mutable set with the items in their order. */
    @JvmStatic
    fun <T> toMutableSet(items: Iterable<T>): MutableSet<T> = LinkedHashSet<T>().apply { addAll(items) }
}
