/*
 * Callback with no arguments that expires the session through the service's authService.
 */
package com.ixvaza.featureSocialTip.service

internal class ExpireSessionAction(private val service: SocialTipService) : () -> Unit {
    override fun invoke() {
        service.authService.expireSession()
    }
}
