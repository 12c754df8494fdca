package com.ixvaza.payments.services.confirmation.service

/** Expires the session through the service's authentication service. */
internal class SessionExpiryAction(private val service: PaymentConfirmationService) : () -> Unit {
    override fun invoke() {
        service.authService.expireSession()
    }
}
