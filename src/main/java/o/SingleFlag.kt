/*
 * Wraps one flag, false by default, and its text form shows that value.
 */
package o

data class SingleFlag(
    val value: Boolean = false
) {
    override fun toString(): String = "aW(JCERSAPublicKey=$value)"
}
