package o

import java.io.Serializable

/**
 * The id and name of a tax rule (BaseRule.rule).
 */
data class RulePair(val id: String, val name: String) : Serializable
