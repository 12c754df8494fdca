/*
 * Immutable item flags and text, with each field defaulted when omitted.
 */
package support

data class ItemState(
    @JvmField val enabled: Boolean = false,
    @JvmField val visible: Boolean = false,
    @JvmField val text: String = "",
) {
    override fun toString(): String =
        "setExtendeeBytes(JCERSAPublicKey=$enabled, isValidPerfMetric=$visible, createTranslationAppearAnimator=$text)"
}
