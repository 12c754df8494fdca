/*
 * Gson model: the AFIPstatus string plus company and user objects, exposed as nullable Java
 * fields.
 */
package o

import com.google.gson.annotations.SerializedName

class TaxInfo {
    @SerializedName("AFIPstatus")
    @JvmField
    var afipStatus: String? = null
    @SerializedName("company")
    @JvmField
    var company: LegalEntity? = null
    @SerializedName("user")
    @JvmField
    var user: ThreadLocalEventLoop? = null
}
