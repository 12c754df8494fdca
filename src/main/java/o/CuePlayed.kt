/*
 * Gson payload whose event name is the cue's name plus "_played".
 */
package o

import com.google.gson.annotations.SerializedName

class CuePlayed(
    @SerializedName("properties")
    val properties: CueEvent
) {
    @SerializedName("event")
    val event: String = "${properties.cueName}_played"
}
