/*
 * Immutable holder of an enabled flag and payment options, enabled with no options by default.
 */
package o

data class PaymentOptionsState(@JvmField val enabled: Boolean = true, @JvmField val options: List<PaymentOptions.Option> = emptyList()) {
    override fun toString(): String = "getTaskContext(JCERSAPublicKey=$enabled, isValidPerfMetric=$options)"
}
