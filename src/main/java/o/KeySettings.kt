package o

/**
 * A staff role: its key, the name shown for it and its description.
 */
data class KeySettings(
    @JvmField val key: String?,
    @JvmField val name: String?,
    @JvmField val description: String?
)
