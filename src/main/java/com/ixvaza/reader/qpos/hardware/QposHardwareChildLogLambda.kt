package com.ixvaza.reader.qpos.hardware

import com.ixvaza.cps.logger.context.LogElement

/** The log line of QposHardwareLogLambda. */
internal object QposHardwareChildLogLambda : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("QPOS reader")
    }
}
