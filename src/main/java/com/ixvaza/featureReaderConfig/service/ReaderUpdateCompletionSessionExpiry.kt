/*
 * Expires the session through the service's authService; the completion error handler supplies it.
 */
package com.ixvaza.featureReaderConfig.service

internal class ReaderUpdateCompletionSessionExpiry(private val service: ReaderUpdateFeatureService) : () -> Unit {
  override fun invoke() {
    service.authService.expireSession()
  }
}
