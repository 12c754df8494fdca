/*
 * Adds a lower child to a LogElement whose logging is done by a new CardTransactionImplReaderLog
 * for the same ConfigurableReader.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader

internal class CardTransactionImplReaderLogChild(
    private val reader: ConfigurableReader
) :
    Function1<LogElement, Unit> {
    override fun invoke(it: LogElement) {
        it.withLowerChild(CardTransactionImplReaderLog(reader))
    }
}
