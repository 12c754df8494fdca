package o

/**
 * Holds the shared empty list of types.
 */
class EmptyTypeList private constructor() {
    companion object {
        @JvmField
        val INSTANCE: List<Nothing> = emptyList()
    }
}
