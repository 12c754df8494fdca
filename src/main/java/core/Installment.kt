package core

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields are nullable, so callers must handle a null name or rate despite the defaults.
 */
data class Installment(
    @JvmField @SerializedName("name") val name: String? = "",
    @JvmField @SerializedName("financialRate") val financialRate: Double? = 0.0,
) : Serializable
