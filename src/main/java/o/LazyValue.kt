package o

/**
 * A value computed on first use and kept; [resolve] and [invoke] read the same [value].
 */
interface LazyValue<out T> {
    val value: T

    fun resolve(): T = value

    fun invoke(): T = value
}
