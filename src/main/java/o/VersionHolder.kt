/*
 * Single shared holder of version info, built once from a fixed version string.
 */
package o

object VersionHolder {
    val VERSION: VersionInfo = VersionInfo("4.0.0")
}
