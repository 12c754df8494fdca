package com.ixvaza.featureReaderConfig.service

/**
 * this handler only silently manages expire the session
 */
internal class ExpireSessionOnErrorAction(private val service: ReaderUpdateStatusFeatureService) : () -> Unit {
    /**
     * Runs as the error event for reader-list errors and only expires the session.
     */
    override fun invoke() {
        service.authService.expireSession()
    }
}
