/*
 * Converts money by passing its amount through a fee rule while keeping the same currency.
 */
package o

import com.model.ixvaza.model.MaterialMoney

class DefaultMoneyMapper(@JvmField val feeRule: FeeRule = NoOpMoneyConverter()) : MoneyConverter2 {

    override fun convert(money: MaterialMoney) = MaterialMoney(
        feeRule.apply(money.amount), money.currency
    )

}
