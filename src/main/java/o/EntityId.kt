/*
 * Wraps one id string, which Gson reads and writes under the key "id".
 */
package o

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EntityId(@SerializedName("id") val id: String) : Serializable {
    override fun toString(): String = "a3(id=$id)"
}
