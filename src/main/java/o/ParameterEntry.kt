/*
 * Holds a parameter ID and its numeric value; Gson leaves missing fields empty and zero.
 */
package o

import com.google.gson.annotations.SerializedName

data class ParameterEntry (
    @SerializedName("ParameterID")
    var parameterID: String = "",

    @SerializedName("ParameterValue")
    var parameterValue: Double = .0
)
