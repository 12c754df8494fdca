package o

/** How the settings menu is presented. */
enum class PresentationStyle {
    Dialog
}
