package core

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A financing-cost plan's installment: its name and its financial rate (a fraction, shown as a
 * percentage). The settings' plan deserializer builds it from these two values; the plan list
 * reads it as the plan's `cft` object.
 */
data class Installment(
    @JvmField @SerializedName("name") val name: String?,
    @JvmField @SerializedName("financialRate") val financialRate: Double?
) : Serializable
