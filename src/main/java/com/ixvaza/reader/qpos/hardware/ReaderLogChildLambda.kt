package com.ixvaza.reader.qpos.hardware

import com.ixvaza.cps.logger.context.LogElement

/** The log line of QposHardwareReaderNormal. */
internal object ReaderLogChildLambda : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("QPOS reader")
    }
}
