/*
 * Wraps AmountLogger so that its amount lines go into a child of the given log element, not into
 * the element itself. The five constructor values are passed through unchanged.
 */
package reader

import com.gardazo.xpos.QPOSService
import com.ixvaza.logger.context.LogElement
import com.model.ixvaza.model.MaterialMoney

internal class AmountSection(
    private val money: MaterialMoney,
    private val readerAmount: String,
    private val cashbackAmount: String,
    private val currencyCode: String,
    private val transactionType: QPOSService.TransactionType,
) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.withChild(
            AmountLogger(
                money,
                readerAmount,
                cashbackAmount,
                currencyCode,
                transactionType,
            )
        )
    }
}
