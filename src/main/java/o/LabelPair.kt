/*
 * Immutable serializable pair of two strings, compared and hashed by both label and value.
 * toString prints them under the names addByteArrays and CipherOutputStream.
 */
package o

import java.io.Serializable

class LabelPair(val label: String, val value: String): Serializable {

    override fun toString(): String {
        return "bd(addByteArrays=$label, CipherOutputStream=$value)"
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelPair) return false

        if (label != other.label) return false
        if (value != other.value) return false

        return true
    }
}
