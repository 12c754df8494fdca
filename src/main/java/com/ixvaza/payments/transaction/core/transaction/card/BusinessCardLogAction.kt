/*
 * Logging action that, when invoked with a log element, first attaches a lower child built from
 * the device, then a child built from the transaction and the device.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.model.ConfigurableDevice
import support.LambdaBase

internal class BusinessCardLogAction(private val device: ConfigurableDevice, private val transaction: CardTransactionImpl<*, *>): LambdaBase(1), Function1<LogElement, Unit> {
    
    override fun invoke(element: LogElement) {
        element.withLowerChild(BusinessCardLogLowerChild(device))
            .withChild(BusinessCardLogChild(transaction, device))
    }
}
