package o

import java.io.Serializable

/**
 * The shared empty list: Java reads it as EmptyListHolder.INSTANCE, Kotlin as EmptyListHolder.instance.
 */
object EmptyListHolder : List<Nothing> by emptyList(), Serializable {
    val instance: List<Nothing>
        get() = this

    private fun readResolve(): Any = EmptyListHolder
}
