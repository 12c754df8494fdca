/*
 * Each time this is invoked with a log element, it attaches a lower child log element built from
 * the acknowledge operation passed to the constructor.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.onlineProcess

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.model.TransactionAckError

internal class OnlineProcessStepImplAckLog(
	private val operation: Operation<TransactionAckError, Unit>,
) : (LogElement) -> Unit {

	override fun invoke(element: LogElement) {
		element.withLowerChild(OnlineProcessStepImplAckLogChild(operation))
	}
}
