/*
 * Names a list of KeyValue pairs; both classes are Serializable.
 */
package o

import java.io.Serializable

data class EntryGroup(val name: String, val entries: List<KeyValue>): Serializable {
    override fun toString(): String = "dU(createTranslationAppearAnimator=$name, JCERSAPublicKey=$entries)"
}
