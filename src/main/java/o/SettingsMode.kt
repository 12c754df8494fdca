package o

/** Where the settings screen offers an option: in the options menu or in the view itself. */
enum class SettingsMode {
    OptionsMenu,
    InView
}
