package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessCompletedSuccessfully
import o.FlowableInternalHelperReplayCallable

internal class CardTransactionImplOnlineProcessSuccess(
    private val liveData: FlowableInternalHelperReplayCallable<Any?>,
    private val impl: CardTransactionImpl<*, *>
) : Function1<OnlineProcessCompletedSuccessfully<*, *>, Unit> {
    override fun invoke(it: OnlineProcessCompletedSuccessfully<*, *>) {
        liveData.value = impl.txProcessorApprovalConverter.convertToTransactionResult(
            it.transactionResult,
            it.transactionCard,
            it.confirmation,
            impl.transactionData
        )
    }
}
