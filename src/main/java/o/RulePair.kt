package o

import java.io.Serializable

/**
 * The group and name of a tax rule (BaseRule.rule).
 */
data class RulePair(val group: String, val name: String) : Serializable
