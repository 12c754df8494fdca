/*
 * Callable that, when invoked, expires the session through the service's authService.
 */
package com.ixvaza.payments.receipt.share.service

internal class ExpireSessionAction(
    private val service: ReceiptShareService
) : () -> Unit {
    override fun invoke() {
        service.authService.expireSession()
    }
}
