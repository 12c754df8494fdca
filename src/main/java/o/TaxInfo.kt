package o

import com.google.gson.annotations.SerializedName

class TaxInfo {
    @SerializedName("AFIPstatus")
    var afipStatus: String? = null
    @SerializedName("company")
    var company: LegalEntity? = null
    @SerializedName("user")
    var user: ThreadLocalEventLoop? = null
}
