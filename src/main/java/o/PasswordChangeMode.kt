package o

/** How the settings screen tells of a password change. */
enum class PasswordChangeMode {
    Dialog
}
