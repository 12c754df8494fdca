/*
 * Holds a version set and two optional integers, printed under its own labels.
 */
package o

data class VersionInfo(
    
    val method: VersionSet,
    
    val icon: Int?,
    
    val text: Int?,
) {
    override fun toString(): String =
        "getPixel(addByteArrays=$method, CipherOutputStream=$icon, createTranslationAppearAnimator=$text)"
}
