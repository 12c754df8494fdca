package o

/**
 * A staff role: its id, the name shown for it and its description.
 */
data class KeySettings(
    @JvmField val id: Int,
    @JvmField val name: String?,
    @JvmField val description: String?
)
