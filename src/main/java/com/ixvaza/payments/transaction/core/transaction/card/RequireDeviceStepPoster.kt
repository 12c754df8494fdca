package com.ixvaza.payments.transaction.core.transaction.card


internal class RequireDeviceStepPoster(private val impl: CardTransactionImpl<*, *>) : Function0<Unit> {
        override fun invoke() {
            impl.mRequireDeviceStep.postValue(
                impl.cardTransactionStepFactory.requireDeviceStep(
                    impl.mIsTxAborted, impl.newVersion(), impl.logContextFactory
                )
            )
        }
}
