/*
 * Gson-mapped holder for one error code read from the JSON "code" field.
 */
package o

import com.google.gson.annotations.SerializedName

data class ErrorCode(
    @SerializedName("code") val code:String
)
