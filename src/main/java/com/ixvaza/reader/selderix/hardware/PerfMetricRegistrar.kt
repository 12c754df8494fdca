/*
 * Attaches the shared PerfMetricLogger as a child of the given element on each invoke.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

  internal object PerfMetricRegistrar : Function1<LogElement, Unit> {
  override fun invoke(elem: LogElement) {
    elem.withChild(PerfMetricLogger)
  }
}
