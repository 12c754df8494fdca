package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

/** @suppress */
internal val PERF_METRIC_LOG_ACTION: LogElement.() -> Unit = {
    withChild(PerfMetricDecoder.instance)
}
