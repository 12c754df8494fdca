/*
 * Gson fills code from the JSON key "code" and name from the key "denomination".
 */
package o

import com.google.gson.annotations.SerializedName

data class CodeName(
        @SerializedName("code")
        var code: String,
        @SerializedName("denomination")
        var name: String
) {
    override fun toString(): String = "dS(code=$code, name=$name)"
}
