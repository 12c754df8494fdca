/*
 * Publishes an offline-declined OnlineProcessError to the step's live data when given an
 * operation's outcome, using the reader taken from the step.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.onlineProcess

import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.model.TransactionAckError
import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessError

internal class OnlineProcessStepImplOfflineDeclinedHandler(
    private val liveData: MutableLiveData<Operation<*, *>>,
    private val step: OnlineProcessStepImpl<*, *>
) : (Operation<*, *>?) -> Unit {
    override fun invoke(operation: Operation<*, *>?) {
        // Assigning value is LiveData's setValue, so this must run on the main thread. A message
        // is taken only from an Operation.Error, whose error is cast to TransactionAckError and
        // throws if it is another type; null or any other operation gives a null message.
        liveData.value = Operation.Error<OnlineProcessError, Any>(
            OnlineProcessError.Other.offlineDeclined(
                step.configurableReader,
                (operation as? Operation.Error<*, *>)?.let { (it.error as TransactionAckError).message }
            )
        )
    }
}
