/*
 * Holds an event and an optional parameter curve, mapped by Gson to the JSON keys Event and
 * ParameterCurve.
 */
package o

import com.google.gson.annotations.SerializedName

data class EventCurveData(
        @SerializedName("Event")
    var event: HeaderCompanion,
        @SerializedName("ParameterCurve")
    var parameterCurve: Message? = null) {

    override fun toString(): String =
        "setRequestingPermission(event=" + event + ", parameterCurve=" + parameterCurve + ")"
}
