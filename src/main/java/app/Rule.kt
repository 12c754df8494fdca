package app

/**
 * A rule of a [ProxyConfig]: its rules default to Common then Preferred, its fallback rules to
 * Fallback then Common.
 */
enum class Rule {
    Common,
    Preferred,
    Fallback,
}
