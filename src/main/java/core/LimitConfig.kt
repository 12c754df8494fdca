/*
 * Enabled flag and count limit, defaulting to disabled and 10.
 */
package core

internal data class LimitConfig
constructor(
  val enabled: Boolean = false,
  val limit: Int = 10
) {
  override fun toString(): String =
    "getEnumvalueCount(createTranslationAppearAnimator=$enabled, isValidPerfMetric=$limit)"
}
