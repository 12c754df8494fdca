/*
 * Base for serializable money rules that transform or calculate a MaterialMoney and write JSON.
 * evaluateRule defers to the rule, passing itself, the base money and the other rules.
 */
package o

import com.model.ixvaza.model.MaterialMoney
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.io.UnsupportedEncodingException

abstract class RuleModel : Serializable {
    /**
     * Subclasses must set this before evaluateRule, or access throws.
     */
    lateinit var rule: BaseRule
        protected set

    //region abstract methods
    abstract fun transform(materialMoney: MaterialMoney): MaterialMoney
    abstract fun calculate(materialMoneyBase: MaterialMoney): Double
    @Throws(JSONException::class, UnsupportedEncodingException::class)
    abstract fun toJson(): JSONObject
    //endregion

    fun evaluateRule(
        materialMoneyBase: MaterialMoney,
        calcRules: ArrayList<RuleModel>
    ): Boolean = rule.evaluate(this, materialMoneyBase, calcRules)
}
