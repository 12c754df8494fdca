/*
 * Holds a parameter value with its time, which Gson maps from the JSON keys ParameterValue and
 * Time.
 */
package o

import com.google.gson.annotations.SerializedName

data class TimedParameter(@SerializedName("ParameterValue")
                          var parameterValue: Double,
                          @SerializedName("Time")
                          var time: Double) {
    /**
     * Gives a no-argument constructor that sets both values to zero.
     */
    constructor() : this(0.0, 0.0)

    override fun toString(): String {
        return "setFixedLengthStreamingMode(parameterValue=$parameterValue, time=$time)"
    }

}
