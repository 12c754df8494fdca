package o

/**
 * out T lets a ValueProvider<Sub> stand in for a ValueProvider<Super>.
 */
interface ValueProvider<out T> {
    fun provide(): T
}
