/*
 * Deferred action that builds a require-device step from the transaction's abort flag, a version
 * newly taken from impl.newVersion() and its log context factory, then posts it.
 */
package com.ixvaza.payments.transaction.core.transaction.card


internal class RequireDeviceStepPoster(private val impl: CardTransactionImpl<*, *>) : Function0<Unit> {
        override fun invoke() {
            // postValue allows invocation from any thread, and the step reaches observers later on
            // the main thread.
            impl.requireDeviceStep.postValue(
                impl.cardTransactionStepFactory.requireDeviceStep(
                    impl.isTxAborted, impl.newVersion(), impl.logContextFactory
                )
            )
        }
}
