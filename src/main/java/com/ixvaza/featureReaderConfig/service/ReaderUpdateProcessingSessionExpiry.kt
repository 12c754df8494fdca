/*
 * Expires the session through the service's authService; the processing error handler supplies it.
 */
package com.ixvaza.featureReaderConfig.service

internal class ReaderUpdateProcessingSessionExpiry(private val service: ReaderUpdateFeatureService) : () -> Unit {
  override fun invoke() {
    service.authService.expireSession()
  }
}
