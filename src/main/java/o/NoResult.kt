package o

/**
 * The single value of a call that returns nothing.
 */
object NoResult {
    val INSTANCE: NoResult
        get() = this

    override fun toString(): String = "kotlin.Unit"
}
