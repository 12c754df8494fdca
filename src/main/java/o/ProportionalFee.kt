/*
 * Rule that accepts a fee only when it lies between the fees implied by two percentages. The
 * constructor stores uid and name as the rule, terminalBrand as the label and isPrepay as strict.
 * matches then checks the fee applied by the given CurrencyBase against both bounds.
 */
package o

import com.model.ixvaza.model.MaterialMoney

class ProportionalFee(
    uid: String,
    name: String,
    private val rateA: Double,
    @JvmField val maxPercentage: Double,
    terminalBrand: String,
    isPrepay: Boolean,
) : BaseRule() {
    init {
        assignRule(RulePair(uid, name))
        assignLabel(terminalBrand)
        strict = isPrepay
    }

    companion object {
    }

    override fun matches(base: CurrencyBase, money: MaterialMoney, others: List<CurrencyBase>): Boolean {
        // calculate neto
//            100 ---- (100 + rate)
//            x ---- amount
//            x = (amount * 100) / (100 + rate)
        fun calculateAmount(rate: Double): Double = money.amount * 100 / (rate + 100)

        val appliedAmount = base.applyFee(money)

        // Example: an amount of 110 with rateA 10 gives a net of 100 and a fee of 10 before
        // feeRule. The check passes when terminalFee <= applied fee <= iramFee, both ends
        // inclusive.
        val terminalFee =
            money
                .minus(MaterialMoney(calculateAmount(rateA), money.currency))
                .let { MaterialMoney(DefaultMoneyMapper(TwoDecimalRounding()).feeRule.apply(it.amount), it.currency) }

        val iramFee =
            money
                .minus(MaterialMoney(calculateAmount(maxPercentage), money.currency))
                .let { MaterialMoney(DefaultMoneyMapper(TwoDecimalRounding()).feeRule.apply(it.amount), it.currency) }

        fun assertCurrency(): Boolean {
            return appliedAmount.compareTo(terminalFee) >= 0 &&
                    iramFee.compareTo(appliedAmount,) >= 0
        }

        return assertCurrency()
    }

}
