/*
 * Models a money limit as one of three sealed variants: a non-zero amount, a zero amount in a
 * given currency, or no amount. Each variant picks its own effectiveLimit and usedAmount, and both
 * can shift the wrapped money by one smallest currency unit.
 */
package o

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

sealed class CvmLimit private constructor(private val money: MaterialMoney) : Serializable {

    /**
     * Holds one smallest unit of the money's currency. For a two-decimal currency this is 0.01, so
     * an Amount of 25.00 reports a usedAmount of 25.01.
     */
    private val limitMoney: MaterialMoney = when (money.currency.decimals) {
        Currency2.Decimals.ZERO -> MaterialMoney(1.toDouble(), money.currency)
        Currency2.Decimals.TWO  -> MaterialMoney((0.01).toDouble(), money.currency)
    }

    class Amount(money: MaterialMoney) : CvmLimit(money) {
        init {
            // Rejects a zero amount, so Amount always wraps non-zero money and Zero covers the
            // zero case.
            require(!MaterialMoney.isZero(money.amount)) { "Cannot instance this class with zero money, if you need that then use CvmLimit.Zero instead" }
        }
     }

    class Zero(currency: Currency2) : CvmLimit(MaterialMoney(0.toDouble(), currency))

    class NoAmount protected constructor() : CvmLimit(money = null!!)

    val effectiveLimit: MaterialMoney
        get() = when (this) {
            is Amount, is Zero -> money
            is NoAmount        -> if (money > limitMoney) money - limitMoney else money
        }

    val usedAmount: MaterialMoney
        get() = when (this) {
            is NoAmount -> money
            is Amount   -> money + limitMoney
            is Zero     -> money
        }
}
