package o

/** The settings menu of the app configuration: whether it is shown, and how. */
class SettingsMenu(
    @JvmField val visible: Boolean = false,
    @JvmField val presentation: PresentationStyle = PresentationStyle.Dialog
)
