/*
 * Declares a file-private alias for a OneTimeFunction1 that takes a TransactionType and returns an
 * Operation typed by TransactionAckError and Unit.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.onlineProcess

import com.ixvaza.cps.utils.function.OneTimeFunction1
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.model.TransactionAckError
import com.ixvaza.cps.model.model.transaction.TransactionType

private typealias AcknowledgeFunction =

	OneTimeFunction1<TransactionType, Operation<TransactionAckError, Unit>>
