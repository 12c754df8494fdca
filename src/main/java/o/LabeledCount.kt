/*
 * Serializable value holding a count, an enabled flag and a label, with data-class equality and
 * copy and a custom string form.
 */
package o

import java.io.Serializable

data class LabeledCount(
    @JvmField val count: Int,
    @JvmField val enabled: Boolean,
    @JvmField val label: String
) : Serializable {
    override fun toString(): String =
        "RainbowPublicKey(createTranslationAppearAnimator=$count, JCERSAPublicKey=$enabled, addByteArrays=$label)"
}
