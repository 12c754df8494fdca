/*
 * Gson-mapped Serializable entry holding a name, description, FormLabel and completion flag, each
 * read from the JSON key of the same name.
 */
package o

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FormItem(@SerializedName("name") var name: String,
                    @SerializedName("description") var description: String,
                    @SerializedName("label") var label: FormLabel,
                    @SerializedName("isComplete") var isComplete: Boolean) : Serializable
