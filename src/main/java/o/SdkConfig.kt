package o

data class SdkConfig(
    @JvmField var sdkVersionList: List<String>,
    @JvmField var cuesMap: Map<String, CueConfig>,
    @JvmField var analytics: FrequencySetting
) {
    /** The empty config that its Gson adapter (o.Poly) fills field by field. */
    constructor() : this(emptyList(), emptyMap(), FrequencySetting(false, "", ""))

    override fun toString(): String =
        "BitmapHunter2(sdkVersionList=$sdkVersionList, cuesMap=$cuesMap, analytics=$analytics)"
}
