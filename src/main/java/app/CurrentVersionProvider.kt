package app

/** The version of the Kotlin runtime that the app runs with. */
internal object CurrentVersionProvider {

    fun get(): Version = Version(KotlinVersion.CURRENT.major, KotlinVersion.CURRENT.minor, KotlinVersion.CURRENT.patch)
}
