package o

import com.google.gson.annotations.SerializedName

class DiscountedItem {
    @SerializedName("name")
    var name: String? = null

    /**
     * The discount is wrapped in readBoolean<String> and is never null, even when absent from the
     * JSON.
     */
    @SerializedName("discount")
    var discount: readBoolean<String> = readBoolean<String>()

}
