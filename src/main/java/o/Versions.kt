/*
 * Holds two shared Version constants built from version strings and exposed as Java statics.
 */
package o

object Versions {

    @JvmStatic
    val v1_01_0 = Version("V1.01.0")
    @JvmStatic
    val v1_01_3 = Version("V1.01.3")
}
