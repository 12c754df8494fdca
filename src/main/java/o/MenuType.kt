package o

/** How a screen offers its actions. */
enum class MenuType { OptionsMenu }
