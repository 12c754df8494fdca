/*
 * Immutable-target navigation request with an optional argument, a flag defaulting to false and a
 * label defaulting to empty.
 */
package o

import common.NavigationTarget

data class NavigationRequest(
    val target: NavigationTarget,
    var argument: String? = null,
    val flag: Boolean = false,
    val label: String = "",
) {
    /**
     * Replaces the generated data-class toString and uses its own field labels.
     */
    override fun toString(): String =
        "AttCertValidityPeriod(createTranslationAppearAnimator=$target, addByteArrays=$argument, CipherOutputStream=$flag, JCERSAPublicKey=$label)"
}
