/*
 * Holds an optional code and value with data-class equality; unlike LabeledCount and Publisher it
 * is not Serializable.
 */
package o

data class QrCodeData(
    @JvmField val code: String?,
    @JvmField val value: String?
) {
    override fun toString(): String =
        "QrRepository(createTranslationAppearAnimator=$code, JCERSAPublicKey=$value)"
}
