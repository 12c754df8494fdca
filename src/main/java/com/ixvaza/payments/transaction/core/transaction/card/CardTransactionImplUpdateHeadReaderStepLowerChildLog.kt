package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.connectReader.ConnectConfigurableReader

/** Writes the reader that CardTransactionImplUpdateHeadReaderStep hands over into its log element. */
internal class CardTransactionImplUpdateHeadReaderStepLowerChildLog(private val reader: ConnectConfigurableReader) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("reader", reader)
    }
}
