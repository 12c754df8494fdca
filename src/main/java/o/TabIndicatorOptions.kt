/*
 * Holds a tab indicator width flag, false unless set.
 */
package o

data class TabIndicatorOptions(
    val fullWidth: Boolean = false
) {
    override fun toString(): String = "isTabIndicatorFullWidth(CipherOutputStream=$fullWidth)"
}
