package model

import androidx.databinding.BaseObservable
import com.model.ixvaza.model.MaterialMoney
import o.Currency2
import o.DataConstraints

/**
 * An amount that the user types, bound to its input field, and the bounds it must keep: it is
 * valid when it parses and lies between the minimum and maximum of its [constraints].
 */
class AmountInput(
    private val currency: Currency2,
    private val constraints: DataConstraints
) : BaseObservable() {

    var string: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    val currencyCode: String
        get() = currency.isoCode

    val minAmount: MaterialMoney?
        get() = constraints.minAmount

    val max: Double
        get() = constraints.maxAmount?.amount ?: Double.MAX_VALUE

    val moneyAmount: MaterialMoney
        get() = MaterialMoneyHelper.fromString(string, currency)

    fun isValidInputAmount(): Boolean {
        val amount = try {
            moneyAmount.amount
        } catch (e: RuntimeException) {
            return false
        }
        val min = constraints.minAmount?.amount ?: 0.0
        return !MaterialMoney.isInvalidAmount(amount) && amount >= min && amount <= max
    }
}
