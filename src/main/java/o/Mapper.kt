/*
 * Base for single-item conversions, with a list overload applying it to each element in order.
 */
package o

abstract class Mapper<T, R> {
    abstract fun map(item: T): R

    fun map(items: List<T>): List<R> = items.map {
        map(it)
    }
}
