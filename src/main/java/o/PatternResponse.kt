package o

import com.google.gson.annotations.SerializedName

data class PatternResponse(

        @SerializedName("Version")
        var version: Int,

        @SerializedName("Metadata")
        var metadata: PatternMetadata,

        @SerializedName("Pattern")
        var pattern: List<PatternEntry>

)
