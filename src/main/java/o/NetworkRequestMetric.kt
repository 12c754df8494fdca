/*
 * A mutable data holder pairing a version string with a file path.
 */
package o

data class NetworkRequestMetric(@JvmField var version: String, @JvmField var filePath: String)
