/*
 * Callable that expires the current session through the service's auth service; SaveErrorMapper
 * passes it on after a failed save.
 */
package com.ixvaza.featureVoucherConfig.service

internal class ExpireSessionAction(private val voucherConfigService: VoucherConfigService) : () -> Unit {
    override fun invoke() {
        voucherConfigService.authService.expireSession()
    }
}
