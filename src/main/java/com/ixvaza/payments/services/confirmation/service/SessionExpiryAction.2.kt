package com.ixvaza.payments.services.confirmation.service

internal class SessionExpiryAction(
    private val service: RefundConfirmationService
) : Function0<Unit> {
    override fun invoke() {
        service.authService.expireSession()
    }
}
