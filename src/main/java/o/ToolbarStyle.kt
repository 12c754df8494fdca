package o

/**
 * The toolbar style of the app configuration: whether the toolbar is inverted (dark). Screens read the
 * same flag as isDark and contentStyle.
 */
class ToolbarStyle(@JvmField val inverted: Boolean = false) {
    @JvmField val isDark: Boolean = inverted
    @JvmField val contentStyle: Boolean = inverted
}
