/*
 * Callback with no arguments that expires the session through the service's authService.
 */
package com.ixvaza.featureReaderConfig.service

internal class `ReaderUpdateStatusFeatureService$3$4`(private val service: ReaderUpdateStatusFeatureService) : () -> Unit {
    override fun invoke() {
        service.authService.expireSession()
    }
}
