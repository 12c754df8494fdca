/*
 * Holds a postal address as seven mutable strings, each mapped by Gson to the JSON key in its
 * SerializedName annotation; Serializable lets it travel whole.
 */
package o

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AddressDetails(
    @SerializedName("type")
    var type: String,
    @SerializedName("state")
    var state: String,
    @SerializedName("neighborhood")
    var neighborhood: String,
    @SerializedName("city")
    var city: String,
    @SerializedName("zipCode")
    var zipCode: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("name")
    var name: String
) : Serializable {

    /**
     * The text is labelled dH, not AddressDetails.
     */
    override fun toString(): String =
        "dH(type=$type, state=$state, neighborhood=$neighborhood, city=$city, zipCode=$zipCode, address=$address, name=$name)"
}
