/*
 * Callback that expires the session through the service's authService when invoked.
 */
package com.ixvaza.services.downloadReceipt.service

internal class ExpireSessionAction(private val service: DownloadReceiptServiceImpl) : Function0<Unit> {
    override fun invoke() = expireSession()

    fun expireSession() {
        service.authService.expireSession()
    }
}
