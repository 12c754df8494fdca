package o

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName

class DiscountedItem {
    @SerializedName("name")
    var name: String? = null

    /**
     * The discount is wrapped in MutableLiveData<String> and is never null, even when absent from the
     * JSON.
     */
    @SerializedName("discount")
    var discount: MutableLiveData<String> = MutableLiveData<String>()

}
