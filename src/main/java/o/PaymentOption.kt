package o

data class PaymentOption(
    @JvmField val kind: ReaderState,
    @JvmField val name: String,
    @JvmField val value: Int,
) : Store {
    // The payment option travels as the o.Store of PaymentRequestData: its name and value answer the Store's members.
    override fun name(): String = name
    override fun name(materialMoney: com.model.ixvaza.model.MaterialMoney): String = name
    override fun count(): Int = value

    /**
     * toString prints these fixed labels, not the property names declared above.
     */
    override fun toString(): String =
        "toHeaders(CipherOutputStream=$kind, createTranslationAppearAnimator=$name, addByteArrays=$value)"
}
