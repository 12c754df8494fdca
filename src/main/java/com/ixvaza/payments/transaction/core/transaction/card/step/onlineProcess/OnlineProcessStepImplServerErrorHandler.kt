/*
 * Publishes a server-side acknowledgement failure to the step's live data as an
 * OnlineProcessError.Other error. The reason is ServerError, the reader comes from the step and
 * the message comes from the TransactionAckError. Assigning value uses LiveData's setValue, so
 * this must run on the main thread.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.onlineProcess

import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.model.TransactionAckError
import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessError

internal class OnlineProcessStepImplServerErrorHandler(
    private val liveData: MutableLiveData<Operation<*, *>>,
    private val step: OnlineProcessStepImpl<*, *>
) : (TransactionAckError) -> Unit {
    override fun invoke(error: TransactionAckError) {
        liveData.value = Operation.Error<OnlineProcessError, Any>(
            OnlineProcessError.Other(
                OnlineProcessError.Other.Reason.ServerError,
                step.configurableReader,
                error.message
            )
        )
    }
}
