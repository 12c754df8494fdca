/*
 * Gson maps the JSON keys accountStatus, id and pointOfSale onto these nullable fields.
 */
package o

import com.google.gson.annotations.SerializedName

class PointOfSaleAccount {
    @SerializedName("accountStatus")
    @JvmField
    var accountStatus: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("pointOfSale")
    @JvmField
    var pos: CodeName? = null
}
