package o

/**
 * The toolbars of this build. The app configuration gives one style; every screen's toolbar (primary,
 * floating, category, discount) follows it, and its icon and content colours come from it.
 */
class ToolbarConfigurations(@JvmField val style: ToolbarStyle = ToolbarStyle()) {
    @JvmField val primary: ToolbarStyle = style
    @JvmField val floating: ToolbarStyle = style
    @JvmField val categoryToolbar: ToolbarStyle = style
    @JvmField val discountToolbar: ToolbarStyle = style
    @JvmField val appearance: ToolbarStyle = style
    @JvmField val icons: ToolbarTint = ToolbarTint(style.inverted)
    @JvmField val colors: ToolbarTint = icons
    @JvmField val content: ToolbarTint = icons
}
