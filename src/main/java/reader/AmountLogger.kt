/*
 * Writes a reader transaction's amount details to a log element, one line per value. The lines
 * come in a fixed order: operation amount, reader-formatted amount, cashback, currency code, then
 * transaction type.
 */
package reader

import com.gardazo.xpos.QPOSService
import com.ixvaza.logger.context.LogElement
import com.model.ixvaza.model.MaterialMoney

internal class AmountLogger(
    private val money: MaterialMoney,
    private val readerAmount: String,
    private val cashbackAmount: String,
    private val currencyCode: String,
    private val transactionType: QPOSService.TransactionType,
) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        // If MaterialMoney.isUnset reports the amount as unset, it is logged as 0.0 instead of its
        // raw value.
        val operationAmount = if (MaterialMoney.isUnset(money.amount)) {
            0.0
        } else {
            money.amount
        }
        logElement.log("Operation amount: %s".format(operationAmount))
        logElement.log("Reader formatted amount: %s".format(readerAmount))
        logElement.log("Cashback amount: %s".format(cashbackAmount))
        logElement.log("Currency code: %s".format(currencyCode))
        logElement.log("Transaction type: %s".format(transactionType.name))
    }
}
