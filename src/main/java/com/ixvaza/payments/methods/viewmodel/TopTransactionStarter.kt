/*
 * Fires the trigger held by the view model's mStartTopTransaction on each call.
 */
package com.ixvaza.payments.methods.viewmodel

internal class TopTransactionStarter(private val model: PaymentMethodsViewModel) : () -> Unit {
    override fun invoke() {
        model.mStartTopTransaction.trigger.fire()
    }
}
