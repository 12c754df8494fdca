/*
 * Holds an enabled flag and a StringPair2 pair as a Serializable config, with value equality over
 * both fields.
 */
package o

import java.io.Serializable

class ReaderConfig2(
    var enabled: Boolean = false,
    var pair: StringPair2 = StringPair2()
) : Serializable {
    override fun toString(): String {
        return "cU(JCERSAPublicKey=$enabled, CipherOutputStream=$pair)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReaderConfig2) return false
        if (enabled != other.enabled) return false
        // Relies on StringPair2's own equals, so two configs with distinct but equal pairs still
        // match.
        if (pair != other.pair) return false
        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        // Combines both fields the same way equals compares them, so equal configs always give
        // equal hash codes.
        result = 31 * result + pair.hashCode()
        return result
    }
}
