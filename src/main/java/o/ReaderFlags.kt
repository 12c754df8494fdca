package o

// Flags left out take the value of the first one.
data class ReaderFlags(
    var first: Boolean = false,
    var second: Boolean = first,
    var third: Boolean = first,
    var fourth: Boolean = first,
    var fifth: Boolean = first,
    val sixth: Boolean = first
) {
    // Whether biometrics guard the password change (settings).
    @JvmField var enabled: Boolean = false

    /**
     * The printed labels differ from the property names; search by value, not by name.
     */
    override fun toString(): String =
        "aR(addByteArrays=$first, PaymentMethodManager=$second, isValidPerfMetric=$third, CipherOutputStream=$fourth, createTranslationAppearAnimator=$fifth, JCERSAPublicKey=$sixth)"
}
