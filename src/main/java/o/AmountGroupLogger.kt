/*
 * Wraps the amount details in a nested block: when invoked, it hands an AmountLogger built from
 * the same five values to the log element's withChild.
 */
package o

import com.ixvaza.logger.context.LogElement
import com.model.ixvaza.model.MaterialMoney

internal class AmountGroupLogger(
    private val money: MaterialMoney,
    private val readerAmount: String,
    private val cashbackAmount: String,
    private val currencyCode: String,
    private val stream: CardReaderController.ReaderListener
) : (LogElement) -> Unit {
    override fun invoke(logger: LogElement) {
        // Log amounts
        logger.withChild(AmountLogger(money, readerAmount, cashbackAmount, currencyCode, stream))
    }
}
