/*
 * A no-argument callback that expires the session through ConfigService's AuthService.
 */
package com.ixvaza.payments.services.configuration.service

internal class SessionExpiryAction(private val service: ConfigService) : () -> Unit {
    override fun invoke() {
        service.authService.expireSession()
    }
}
