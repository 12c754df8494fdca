/*
 * Gson request body for a tax profile; the tax condition is sent only as its numeric id, under
 * ivaTaxCondition.
 */
package o

import com.google.gson.annotations.SerializedName

class TaxProfileRequest(
    @JvmField @SerializedName("operationId") val operationId: Int,
    taxCondition: TaxCondition,
    @JvmField @SerializedName("legalNumber") val legalNumber: String,
    @JvmField @SerializedName("email") val email: String?,
) {

    @JvmField
    @SerializedName("ivaTaxCondition")
    val taxConditionId: Int = taxCondition.id
}
