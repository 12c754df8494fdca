package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

/** The log line of CallbackLogRootAction. */
internal object CallbackLogChildAction : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("the reader callback")
    }
}
