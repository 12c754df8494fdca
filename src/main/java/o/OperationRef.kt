/*
 * Gson-mapped, mutable wrapper for the JSON "operationId" integer.
 */
package o

import com.google.gson.annotations.SerializedName

data class OperationRef(
    @SerializedName("operationId") var operationId:Int
)
