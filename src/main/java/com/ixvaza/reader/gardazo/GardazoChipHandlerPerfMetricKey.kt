package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

/** The log line of GardazoChipHandlerPerfMetric. */
internal object GardazoChipHandlerPerfMetricKey : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("chip handler metric")
    }
}
