package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** The log line of ByteArrayLogWriter. */
internal object DefaultLogWriter : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("byte array")
    }
}
