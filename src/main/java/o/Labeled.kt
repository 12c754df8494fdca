/*
 * Wraps a value that may be null, with an optional name and tag. empty() builds one where all
 * three are null, and hasValue records at construction whether the value is present.
 */
package o

data class Labeled<T>(
    val value: T?,
    val name: String? = null,
    val tag: String? = null
) {

    val hasValue = value != null

    override fun toString(): String =
        "gA(CipherOutputStream=$value, isValidPerfMetric=$name, JCERSAPublicKey=$tag)"

    companion object {

        fun <T> empty(): Labeled<T> {
            return Labeled(null)
        }

    }

}
