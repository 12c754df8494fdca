/*
 * Data holder for one enabled flag, defaulting to true, constructible only within the module.
 */
package o

data class ReaderFlexibleUpdateIntent
internal constructor(
	@JvmField internal val enabled: Boolean = true,
) {
	override fun toString(): String = "getReaderFlexibleUpdateIntent(JCERSAPublicKey=$enabled)"
}
