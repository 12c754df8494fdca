package com.ixvaza.payments.services.confirmation.service

internal class RefundSessionExpiryAction(
    private val service: RefundConfirmationService
) : Function0<Unit> {
    override fun invoke() {
        service.authService.expireSession()
    }
}
