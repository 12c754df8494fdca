/*
 * Shorthand for an Operation parameterized by OnlineProcessError and the successful-completion
 * payload.
 */
package com.ixvaza.payments.transaction.transaction.card.step.onlineProcess

import com.ixvaza.cps.utils.operations.Operation

typealias OnlineProcessOperation<T, C> = Operation<OnlineProcessError, OnlineProcessCompletedSuccessfully<T, C>>
