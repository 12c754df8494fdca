package o

data class PaymentOption(
    @JvmField val kind: PaymentOptionKind,
    @JvmField val name: String,
    @JvmField val value: Int,
) {
    /**
     * toString prints these fixed labels, not the property names declared above.
     */
    override fun toString(): String =
        "toHeaders(CipherOutputStream=$kind, createTranslationAppearAnimator=$name, addByteArrays=$value)"
}
