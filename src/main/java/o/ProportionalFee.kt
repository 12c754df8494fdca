package o

import com.model.ixvaza.model.MaterialMoney

class ProportionalFee(
    uid: String,
    name: String,
    private val rateA: Double,
    val rateB: Double,
    terminalBrand: String,
    isPrepay: Boolean,
) : BaseRule() {
    init {
        assignIdentity(RuleIdentity(uid, name))
        assignTerminalBrand(terminalBrand)
        prepaid = isPrepay
    }

    companion object {
    }

    override fun appliesTo(base: CurrencyBase, money: MaterialMoney, others: List<CurrencyBase>): Boolean {
        ProportionalFeeCalculator()
        // calculate neto
//            100 ---- (100 + rate)
//            x ---- amount
//            x = (amount * 100) / (100 + rate)
        fun calculateAmount(rate: Double): Double = money.amount * 100 / (rate + 100)

        val appliedAmount = base.applyFee(money)

        val terminalFee =
            money
                .minus(MaterialMoney(calculateAmount(rateA), money.currency))
                .let { MaterialMoney(AmountConversion(DefaultAmountConverter()).converter.convert(it.rawValue()), it.currency) }

        val iramFee =
            money
                .minus(MaterialMoney(calculateAmount(rateB), money.currency))
                .let { MaterialMoney(AmountConversion(DefaultAmountConverter()).converter.convert(it.rawValue()), it.currency) }

        fun assertCurrency(): Boolean {
            return appliedAmount.compareTo(terminalFee) >= 0 &&
                    iramFee.compareTo(appliedAmount,) >= 0
        }

        return assertCurrency()
    }

}
