package o

import com.google.gson.annotations.SerializedName

/**
 * The billing user of TaxInfo.user: its point of sale and its account status.
 */
class ThreadLocalEventLoop {
    @SerializedName("pos")
    @JvmField
    var pos: CodeName? = null
    @SerializedName("accountStatus")
    @JvmField
    var accountStatus: String? = null
}
