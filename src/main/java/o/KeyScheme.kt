package o

/**
 * The key management scheme of a reader's settings.
 */
enum class KeyScheme {
    DUKPT
}
