/*
 * Gson-mapped record of five text fields for an asset, each read from a capitalized JSON key such
 * as "Title" and defaulting to an empty string when not given.
 */
package app

import com.google.gson.annotations.SerializedName

data class AssetMetadata(@SerializedName("Description") var description : String = "",
                            @SerializedName("Created") var created : String = "",
                            @SerializedName("Project") var project : String = "",
                            @SerializedName("Title") var title : String = "",
                            @SerializedName("Tags") var tags : String = "") {
    override fun toString(): String =
        "InnerQueuedObserver(description=$description, created=$created, project=$project, title=$title, tags=$tags)"
}
