package o

/**
 * One tab indicator style of TabIndicatorStyles: enabled unless built with false (the eighth style).
 */
data class TabIndicatorStyle(val enabled: Boolean = true)
