/*
 * Adapts a stored error into a log-element callback that hands the element and that error to the
 * reader's logError.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

internal class GardazoHardwareReaderGardazoCallbackImplErrorLog(
  private val reader: GardazoHardwareReader,
  private val gardazoError: GardazoError,
) :
  (LogElement) -> Unit {
  override operator fun invoke(element: LogElement) {
    reader.logError(element, gardazoError)
  }
}
