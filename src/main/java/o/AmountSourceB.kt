package o

import com.model.ixvaza.model.MaterialMoney

/** A tip option that is a percentage of the sale. */
class AmountSourceB(val percentage: Double) : AmountSource() {
    override fun amountFor(money: MaterialMoney): MaterialMoney = money.percentage(percentage)
}
