/*
 * Serializable icon descriptor; Gson fills the three required strings from JSON keys of the same
 * names.
 */
package o

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IconInfo(
    @SerializedName("icon") val icon: String,
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String
) : Serializable {
    /**
     * Hand-written toString replaces the one generated for the data class.
     */
    override fun toString(): String = "diff(icon=$icon, type=$type, name=$name)"
}
