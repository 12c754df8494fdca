package o

/**
 * Holds the one value that a subclass such as ValueHolder3 is built with.
 */
abstract class BaseValueHolder<T> protected constructor(@JvmField protected val value: T)
