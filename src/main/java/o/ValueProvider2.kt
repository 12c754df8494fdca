package o

/**
 * out T lets a ValueProvider2<Sub> stand in for a ValueProvider2<Super>.
 */
interface ValueProvider2<out T> {
    fun provide(): T
}
