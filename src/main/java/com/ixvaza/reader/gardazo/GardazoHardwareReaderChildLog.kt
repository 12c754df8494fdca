/*
 * When run on a log element, attaches a lower child that logs a decoded prefix plus this suffix.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

internal class GardazoHardwareReaderChildLog(private val suffix: String) :
  (LogElement) -> Unit {

  override fun invoke(element: LogElement) {
    element.withLowerChild(GardazoHardwareReaderChildLogMessage(suffix))
  }

}
