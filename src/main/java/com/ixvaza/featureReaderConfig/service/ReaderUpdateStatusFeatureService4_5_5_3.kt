/*
 * Callback that the $4$5$5 error mapper passes to handleRepositoryError; calling it expires the
 * service's session.
 */
package com.ixvaza.featureReaderConfig.service

internal class `ReaderUpdateStatusFeatureService$4$5$5$3`(private val service: ReaderUpdateStatusFeatureService) : () -> Unit {
    override fun invoke() {
        service.authService.expireSession()
    }
}
