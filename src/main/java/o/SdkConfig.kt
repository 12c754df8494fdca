package o

data class SdkConfig(
    var sdkVersionList: List<String>,
    var cuesMap: Map<String, CueConfig>,
    var analytics: FrequencySetting
) {
    override fun toString(): String =
        "BitmapHunter2(sdkVersionList=$sdkVersionList, cuesMap=$cuesMap, analytics=$analytics)"
}
