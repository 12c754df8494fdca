package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

/** The log line of CallbackLogBuilder. */
internal object CallbackLogChildBuilder : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("the reader callback")
    }
}
