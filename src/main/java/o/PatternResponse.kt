/*
 * Gson-bound model of a response: a version, metadata and a list of pattern entries, read from
 * capitalized JSON keys.
 */
package o

import app.AssetMetadata as PatternMetadata
import com.google.gson.annotations.SerializedName
import o.EventCurveData as PatternEntry

data class PatternResponse(

        @SerializedName("Version")
        var version: Int,

        @SerializedName("Metadata")
        var metadata: PatternMetadata,

        @SerializedName("Pattern")
        var pattern: List<PatternEntry>

)
