package o

import java.io.Serializable

/** A lazy value that already holds its [value]: what a SynchronizedLazy is serialized as. */
internal class InitializedValue<out T>(override val value: T) : LazyValue<T>, Serializable {
    override fun toString(): String = value.toString()
}
