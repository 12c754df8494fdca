package o

/**
 * The single value of a call that returns nothing.
 */
object EmptyResult {
    val INSTANCE: EmptyResult
        get() = this

    override fun toString(): String = "kotlin.Unit"
}
