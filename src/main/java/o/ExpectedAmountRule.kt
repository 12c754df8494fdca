package o

import com.model.ixvaza.model.MaterialMoney

import kotlin.math.roundToLong

class ExpectedAmountRule(
    ruleGroup: String,
    ruleName: String,
    val expectedAmount: Double,
    message: String,
    mandatory: Boolean
) : BaseRule() {

    init {
        assignRule(RulePair(ruleGroup, ruleName))
        assignLabel(message)
        strict = mandatory
    }

    override fun matches(
        source: CurrencyBase,
        merchant: MaterialMoney,
        rules: List<CurrencyBase>
    ): Boolean {
        val expected = expectedAmount
        // Both amounts are compared after rounding to two decimals
        // roundToLong rounds halves upward, so 12.345 becomes 1234.5, then 1235, giving 12.35.
        val actual = (source.percentageOf(merchant) * 100.0).roundToLong() / 100.0
        // Exact equality is done on the rounded values, so 10.004 and 10.0 count as equal, while
        // 10.005 and 10.0 do not.
        return actual == (expected * 100.0).roundToLong() / 100.0
    }

    companion object
}
