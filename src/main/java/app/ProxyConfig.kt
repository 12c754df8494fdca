/*
 * Default primary and fallback rule orders plus options for proxying.
 */
package app

data class ProxyConfig(
    val rules: List<Rule> = listOf(Rule.Common, Rule.Preferred),
    val fallbackRules: List<Rule> = listOf(Rule.Fallback, Rule.Common),
    val options: Options = Options()
)
