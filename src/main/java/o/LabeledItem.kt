/*
 * Serializable base for items identified by an integer code and a nullable label, shared through
 * IconPositionSource. Two items are equal only when they have the same runtime class, code and
 * label, and the hash uses the code alone.
 */
package o

import java.io.Serializable
import java.util.Locale

abstract class LabeledItem protected constructor(
        @JvmField var code: Int,
        label: String
) : Serializable, IconPositionSource {
    /**
     * The label is public and mutable, so changing it on an item already in a hash set changes
     * equality but not the hash.
     */
    @JvmField
    var label: String?
    final override fun getId(): Int {
        return code
    }

    final override fun getLabel(): String? {
        return label
    }

    final override fun compareTo(other: IconPositionSource): Int {
        if (other is LabeledItem && label != null && other.getLabel() != null) {
            // The upper-cased labels are computed but not compared; the result is always 1.
            label!!.uppercase(Locale.getDefault())
            other.getLabel()!!.uppercase(Locale.getDefault())
        }
        return 1
    }

    override fun equals(other: Any?): Boolean {
        // The cast relies on matchesKey returning true only for LabeledItem instances, which an
        // override must also keep.
        return matchesKey(other) && code == (other as LabeledItem).code
    }

    override fun hashCode(): Int {
        // Equal items always share a code, so items that differ only in label fall into the same
        // bucket.
        return code
    }

    /**
     * Indicates whether some other object has the same key as this one.
     */
    open fun matchesKey(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val otherItem = other as LabeledItem
        // The == here is structural and treats two null labels as equal.
        return if (code != otherItem.code) false else label == otherItem.label
    }

    init {
        this.label = label
    }
}
