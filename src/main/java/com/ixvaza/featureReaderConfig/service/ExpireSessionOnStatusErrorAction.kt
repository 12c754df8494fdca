/*
 * Callback that expires the session via the service's authService whenever invoked.
 */
package com.ixvaza.featureReaderConfig.service

internal class ExpireSessionOnStatusErrorAction(private val service: ReaderUpdateStatusFeatureService) : () -> Unit {
    override fun invoke() {
        service.authService.expireSession()
    }
}
