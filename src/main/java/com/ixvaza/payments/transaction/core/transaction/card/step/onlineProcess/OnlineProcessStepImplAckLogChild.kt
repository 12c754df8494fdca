package com.ixvaza.payments.transaction.core.transaction.card.step.onlineProcess

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.model.TransactionAckError

/** Writes the acknowledge operation that OnlineProcessStepImplAckLog hands over into its log element. */
internal class OnlineProcessStepImplAckLogChild(
	private val operation: Operation<TransactionAckError, Unit>,
) : (LogElement) -> Unit {
	override fun invoke(element: LogElement) {
		element.log("operation", operation)
	}
}
