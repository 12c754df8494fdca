package o

/** The appearance a theme supports; ThemeConfig defaults to LIGHT. */
enum class Appearance {
    LIGHT,
    DARK
}
