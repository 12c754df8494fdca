/*
 * Serializable base for rules: subclasses set the rule pair and label through the protected
 * setters, then implement matches to test a source amount.
 */
package o

import com.model.ixvaza.model.MaterialMoney

import java.io.Serializable

abstract class BaseRule : Serializable {
    var strict: Boolean = false

    /**
     * Must be assigned before it is read, or lateinit access throws.
     */
    lateinit var rule: RulePair

    lateinit var label: String

    @JvmField var description: String? = null

    protected fun assignRule(rulePair: RulePair) {
        rule = rulePair
    }

    protected fun assignLabel(label: String) {
        this.label = label
    }

    abstract fun matches(
        source: CurrencyBase,
        merchant: MaterialMoney,
        rules: List<CurrencyBase>
    ): Boolean
}
