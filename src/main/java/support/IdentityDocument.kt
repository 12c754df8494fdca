/*
 * Carries one identity document's code, gender, label, value, extra data, images and verification
 * as nullable, read-only properties; being a data class, it gets equality and copy from these
 * fields, while Builder offers them as mutable fields.
 */
package support

import o.GenderType

data class IdentityDocument(
    val code: String?,
    val gender: GenderType?,
    val label: String?,
    val value: String?,
    val extraData: IdentityExtraData?,
    val images: DocumentImages?,
    val verification: IdentityVerification?
) {
    /**
     * Concatenates each property after a fixed label, in declaration order; null properties print
     * as "null".
     */
    override fun toString(): String =
        "showBiometricAuthDialog(createTranslationAppearAnimator=" + code +
            ", JCERSAPublicKey=" + gender +
            ", addByteArrays=" + label +
            ", isValidPerfMetric=" + value +
            ", getCertificateNotAfter=" + extraData +
            ", CipherOutputStream=" + images +
            ", PaymentMethodManager=" + verification + ")"

    /**
     * Each field starts at null and can be set on its own.
     */
    class Builder {
        var code: String? = null
        var gender: GenderType? = null
        var label: String? = null
        var value: String? = null
        var extraData: IdentityExtraData? = null
        var images: DocumentImages? = null
        var verification: IdentityVerification? = null
    }
}
