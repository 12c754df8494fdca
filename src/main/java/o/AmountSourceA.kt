package o

import com.model.ixvaza.model.MaterialMoney

/** A tip of a fixed amount, whatever the sale. */
class AmountSourceA(val amount: MaterialMoney) : AmountSource() {
    override fun amountFor(money: MaterialMoney): MaterialMoney = amount
}
