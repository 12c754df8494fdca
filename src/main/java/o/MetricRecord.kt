package o

import java.io.Serializable

class MetricRecord: Serializable {
    var amount = 0.0
    var count = 0
    var name: String? = null
    var enabled = false

    // Reports fixed values, not the current fields.
    override fun toString() =
        "access45500(addByteArrays=0, isValidPerfMetric=0.0, createTranslationAppearAnimator=null, JCERSAPublicKey=false)"

    // Hashes the same fields that take part in equality.
    override fun hashCode(): Int {
        // Built from amount and name, matching equals.
        return 31 * amount.hashCode() + (name?.hashCode() ?: 0)
    }

    // Only amount and name take part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetricRecord) return false
        
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==.
        return java.lang.Double.compare(amount, other.amount) == 0 &&
            name == other.name
    }
}
