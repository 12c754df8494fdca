package o

data class ThemeConfig(
    @JvmField val supported: Appearance = Appearance.LIGHT
) {
    /**
     * Default appearance is LIGHT when no value is passed.
     */
    override fun toString(): String = "bA(JCERSAPublicKey=$supported)"
}
