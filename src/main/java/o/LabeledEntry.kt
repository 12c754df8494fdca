/*
 * Serializable record of an id, a mutable value and a label; toString prints them under its own
 * field tags.
 */
package o

import java.io.Serializable

data class LabeledEntry(val id: Int, var value: String, val label: String) : Serializable {
    override fun toString() =
        "extend(createTranslationAppearAnimator=$id, CipherOutputStream=$value, JCERSAPublicKey=$label)"
}
