/*
 * Holds one boolean flag, false by default, with a custom string form.
 */
package o

data class EnabledState @JvmOverloads constructor(
    val enabled: Boolean = false) {
    override fun toString(): String = "SuppliersPaymentFragmentCompanion(JCERSAPublicKey=$enabled)"
}
