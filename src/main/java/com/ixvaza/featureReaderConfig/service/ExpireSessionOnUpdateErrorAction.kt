/*
 * Callback whose invocation expires the session through the service's authService.
 */
package com.ixvaza.featureReaderConfig.service

internal class ExpireSessionOnUpdateErrorAction(private val service: ReaderUpdateStatusFeatureService) : () -> Unit {
    override fun invoke() {
        service.authService.expireSession()
    }
}
