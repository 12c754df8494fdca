package o

/**
 * A list entry with its position in the list and whether it is the chosen one.
 */
class IndexedItem<T>(@JvmField val value: T, @JvmField val position: Int) {
    @JvmField
    var selected: Boolean = false
}
