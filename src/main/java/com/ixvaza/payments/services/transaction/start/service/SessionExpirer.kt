/*
 * Function object that expires the session on the payment service's authService whenever it is
 * invoked.
 */
package com.ixvaza.payments.services.transaction.start.service

internal class SessionExpirer(private val service: PaymentStartService) : () -> Unit {
    override fun invoke() {
        expire()
    }

    fun expire() {
        service.authService.expireSession()
    }
}
