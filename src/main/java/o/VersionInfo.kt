package o

data class VersionInfo(
    
    val versionSet: VersionSet,
    
    val major: Int?,
    
    val minor: Int?,
) {
    /**
     * The labels in this string differ from the property names.
     */
    override fun toString(): String =
        "getPixel(addByteArrays=$versionSet, CipherOutputStream=$major, createTranslationAppearAnimator=$minor)"
}
