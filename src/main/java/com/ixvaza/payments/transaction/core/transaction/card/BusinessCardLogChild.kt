package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.model.ConfigurableDevice

/** Writes the transaction and device that BusinessCardLogAction hands over into its log element. */
internal class BusinessCardLogChild(private val transaction: CardTransactionImpl<*, *>, private val device: ConfigurableDevice) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("transaction", transaction).log("device", device)
    }
}
