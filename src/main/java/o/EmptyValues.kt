package o

/**
 * The shared empty list (used where a definition has no secondary types, and as an empty result).
 */
object EmptyValues {
    @JvmField
    val LIST: List<Nothing> = emptyList()

    val list: List<Nothing>
        get() = LIST
}
