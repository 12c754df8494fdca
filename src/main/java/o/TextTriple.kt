package o

import java.io.Serializable

/**
 * All three values are optional and default to null, which toString prints as "null".
 */
data class TextTriple(val access: String? = null, val amendment: String? = null, val configuration: String? = null):
    Serializable {

    /** The names most callers read the values under: TextTriple(message, detail), and a title. */
    val message: String? get() = access
    val detail: String? get() = amendment
    val title: String? get() = configuration
    /** The error code that the confirmation, login and company-payment error mappers read. */
    val code: String? get() = configuration

    override fun toString(): String =
            "bv(JCERSAPublicKey=$access, CipherOutputStream=$amendment, isValidPerfMetric=$configuration)"
}
