/*
 * Gson model of one named event, with its type, time, optional duration and parameter list.
 */
package o

import com.google.gson.annotations.SerializedName

/**
 * JvmField exposes each property as a public mutable field, and eventDuration may be null.
 */
data class HeaderCompanion(
    @JvmField
    @SerializedName("EventParameters")
    var eventParameters: MutableList<ParameterEntry>,
    @JvmField
    @SerializedName("EventType")
    var eventType: String,
    @JvmField
    @SerializedName("Name")
    var name: String,
    @JvmField
    @SerializedName("Time")
    var time: Double,
    @JvmField
    @SerializedName("EventDuration")
    var eventDuration: Double?
)
