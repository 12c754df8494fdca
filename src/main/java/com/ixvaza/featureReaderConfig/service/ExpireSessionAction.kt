/*
 * A no-argument callback that expires the session through the service's authService.
 */
package com.ixvaza.featureReaderConfig.service

internal class ExpireSessionAction(private val service: ReaderUpdateStatusFeatureService) : () -> Unit {
    override fun invoke() {
        service.authService.expireSession()
    }
}
