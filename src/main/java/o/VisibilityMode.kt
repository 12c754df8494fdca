package o

/** Whether the sensory branding animation ends showing the checkmark or nothing. */
enum class VisibilityMode {
    NONE,
    CHECKMARK
}
