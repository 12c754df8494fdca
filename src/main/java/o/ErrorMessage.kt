/*
 * Serializable error payload mapped by Gson, holding an id, a title and a message. Equality and
 * hashing use all three fields, and toString joins them with commas.
 */
package o

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ErrorMessage : Serializable {

    @JvmField
    @SerializedName("id")
    var id: Int = 0

    @JvmField
    @SerializedName("title")
    var title: String? = null

    @JvmField
    @SerializedName("message")
    var message: String? = null

    override fun toString(): String {
        return StringBuilder()
            .append("$id")
            .append(", title=$title")
            .append(", message=$message)")
            .toString()
    }

    /**
     * Combines id, title and message with the multiplier 31. Title and message must be non-null
     * here, because the !! operator throws on null.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title!!.hashCode()
        result = 31 * result + message!!.hashCode()
        return result
    }

    /**
     * Kotlin's != on the nullable strings compares by content, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorMessage) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (message != other.message) return false

        return true
    }


}
