/*
 * Serializable Gson model that pairs an id and an installment with a mutable assumed flag, and
 * compares plans by value across all three fields.
 */
package o

import com.google.gson.annotations.SerializedName
import core.Installment

import java.io.Serializable

class InstallmentPlan(
    @JvmField @SerializedName("id") val id: Int,
    @JvmField @SerializedName("installment") val installment: Installment,
    @JvmField @SerializedName("assumed") var assumed: Boolean
) : Serializable {

    override fun toString(): String {
        return "$id, installment=$installment, assumed=$assumed)"
    }

    /**
     * Two plans are equal only when id, installment and assumed all match, using the installment's
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallmentPlan) return false

        if (id != other.id) return false
        if (installment != other.installment) return false
        return assumed == other.assumed
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + installment.hashCode()
        // Uses the same 1231 and 1237 constants as java.lang.Boolean hashCode, so changing assumed
        // changes the hash.
        result = 31 * result + if (assumed) 1231 else 1237
        return result
    }
}
