/*
 * Gson-mapped record of a parameter ID, its timed curve control points and a time value.
 */
package o

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("ParameterID") var parameterID: String,
    @SerializedName("ParameterCurveControlPoints") var parameterCurveControlPoints: List<TimedParameter>,
    @SerializedName("Time") var time: Double
)
