/*
 * Serializable value pairing a bill status with an optional name and URL, with data-class equality
 * and a custom string form.
 */
package o

import java.io.Serializable

data class Publisher(
    @JvmField val billStatus: BillStatus,
    @JvmField val name: String?,
    @JvmField val url: String?
) : Serializable {
    override fun toString(): String =
        "Publisher(isValidPerfMetric=$billStatus, addByteArrays=$name, JCERSAPublicKey=$url)"
}
