package o

import java.io.Serializable

/**
 * All three values are optional and default to null, which toString prints as "null".
 */
data class TextTriple(val access: String? = null, val amendment: String? = null, val configuration: String? = null):
    Serializable {

    override fun toString(): String =
            "bv(JCERSAPublicKey=$access, CipherOutputStream=$amendment, isValidPerfMetric=$configuration)"
}
