/*
 * Holds three flags. Only the first defaults to true, and the other two default to false.
 */
package o

data class TriFlags(
    val first: Boolean = true,
    val second: Boolean = false,
    val third: Boolean = false
) {
    override fun toString(): String =
        "aS(addByteArrays=$first, CipherOutputStream=$second, isValidPerfMetric=$third)"
}
