/*
 * Mutable pair of a BalanceSign and a MaterialMoney amount, with a custom toString.
 */
package o

import com.model.ixvaza.model.MaterialMoney

data class MoneyPair(var balance: BalanceSign, var amount: MaterialMoney) {

    override fun toString(): String =
            "bo(addByteArrays=$balance, createTranslationAppearAnimator=$amount)"
}
