/*
 * Value object pairing an integer code with a label, comparable by both fields.
 */
package o

import java.io.Serializable

class CodeLabel(val code: Int, val label: String) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only instances of the exact same runtime class can be equal, so a subclass instance
        // never equals a CodeLabel.
        if (other != null && javaClass == other.javaClass) {
            other as CodeLabel
            return code == other.code && label == other.label
        }
        return false
    }

    override fun hashCode(): Int = code * 31 + label.hashCode()
}
