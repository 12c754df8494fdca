package o

data class ThemeConfig(
    @JvmField val supported: Appearance = Appearance.LIGHT,
    /** Whether a screen's toolbar centres its title (the payment-option choice reads it as ToolbarConfig); off by default. */
    @JvmField val titleCentered: Boolean = false
) {
    /**
     * Default appearance is LIGHT when no value is passed.
     */
    override fun toString(): String = "bA(JCERSAPublicKey=$supported)"
}
