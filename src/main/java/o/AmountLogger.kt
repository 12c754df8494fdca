/*
 * Writes five lines to a log element, in fixed order: operation amount, reader-formatted amount,
 * cashback amount, currency code and the transaction type derived from the reader listener.
 */
package o

import com.ixvaza.logger.context.LogElement
import com.model.ixvaza.model.MaterialMoney

internal class AmountLogger(
    private val money: MaterialMoney,
    private val readerAmount: String,
    private val cashbackAmount: String,
    private val currencyCode: String,
    private val stream: CardReaderController.ReaderListener
) : (LogElement) -> Unit {
    override fun invoke(logger: LogElement) {
        // Log amounts
        val message1 = String.format("Operation amount: %s", if (MaterialMoney.isUnset(money.amount)) 0.0 else money.amount)
        logger.log(message1)
        val message2 = String.format("Reader formatted amount: %s", readerAmount)
        logger.log(message2)
        val message3 = String.format("Cashback amount: %s", cashbackAmount)
        logger.log(message3)
        val message4 = String.format("Currency code: %s", currencyCode)
        logger.log(message4)
        val message5 = String.format("Transaction type: %s", CardReaderController.ReaderListener.transactionTypeOf(stream).name)
        logger.log(message5)
    }
}
