/*
 * Expires the session through authService for the fetch error handler.
 */
package com.ixvaza.featureReaderConfig.service

internal class ReaderUpdateFetchSessionExpiry(private val service: ReaderUpdateFeatureService) : () -> Unit {
  override fun invoke() {
    service.authService.expireSession()
  }
}
