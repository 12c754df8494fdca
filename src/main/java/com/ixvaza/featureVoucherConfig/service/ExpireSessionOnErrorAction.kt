/*
 * Callable that expires the session through the service's auth service; GetVoucherTypesErrorMapper
 * hands it to toOperationResult.
 */
package com.ixvaza.featureVoucherConfig.service

internal class ExpireSessionOnErrorAction(private val voucherConfigService: VoucherConfigService) : () -> Unit {

    override fun invoke() {
        voucherConfigService.authService.expireSession()
    }
}
