package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that SmartPosServicePerfMetricLogger hands over into its log element. */
internal class PerfMetricLoggerChild(private val service: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("service", service)
    }
}
