package common

import java.io.Serializable

/**
 * The card entry rules of the login's reader settings, by card field: whether a field's rule is on.
 * A field the set doesn't name has its rule off.
 */
class RuleSet(private val rules: Map<String, Rule> = emptyMap()) : Serializable {

    fun ruleFor(field: String?): Rule = rules[field] ?: Rule(false)

    class Rule(@JvmField val enabled: Boolean) : Serializable
}
