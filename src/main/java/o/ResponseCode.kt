/*
 * Serializable wrapper for a code string read from the JSON key code.
 */
package o

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseCode(@SerializedName("code") val code: String) : Serializable
